/*
 * Gathers everything held about one user into a single serializable object: the User record,
 * session Token, Phase, Subject2, Grade, CourseFile, CampusDetail and StudentDetail. Each setter
 * stores the reference it is given, so an unset part stays null and callers must check it before
 * use.
 */
package com.ixsalin.model;

import java.io.Serializable;

public class UserDetail implements Serializable {
    private User user;
    private Token token;
    private Phase phase;
    private Subject2 subject;
    private Grade grade;
    private CourseFile file;
    /**
     * campusDetail nests a Campus and an OpenCity, so a full profile reaches two levels down.
     */
    private CampusDetail campusDetail;
    private StudentDetail studentDetail;

    public UserDetail() {

    }

    public CampusDetail getCampusDetail() {
        return campusDetail;
    }

    public CourseFile getFile() {
        return file;
    }

    public Grade getGrade() {
        return grade;
    }

    public Phase getPhase() {
        return phase;
    }

    public StudentDetail getStudentDetail() {
        return studentDetail;
    }

    public Subject2 getSubject() {
        return subject;
    }

    public Token getToken() {
        return token;
    }

    public User getUser() {
        return user;
    }

    public void setCampusDetail(CampusDetail campusDetail) {
        this.campusDetail = campusDetail;
    }

    public void setFile(CourseFile file) {
        this.file = file;
    }

    public void setGrade(Grade grade) {
        this.grade = grade;
    }

    public void setPhase(Phase phase) {
        this.phase = phase;
    }

    public void setStudentDetail(StudentDetail studentDetail) {
        this.studentDetail = studentDetail;
    }

    public void setSubject(Subject2 subject) {
        this.subject = subject;
    }

    public void setToken(Token token) {
        this.token = token;
    }

    public void setUser(User user) {
        this.user = user;
    }

    @Override
    public String toString() {
        // Calls each part's toString in turn, so printing this also prints the User's contact
        // fields and the token text. studentDetail is not included, and unset parts show as null.
        return "UserDetail{" +
                "user=" + user +
                ", token=" + token +
                ", phase=" + phase +
                ", subject=" + subject +
                ", grade=" + grade +
                ", file=" + file +
                ", campusDetail=" + campusDetail +
                '}';
    }
}
