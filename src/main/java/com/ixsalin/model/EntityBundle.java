/*
 * Groups up to nine related records (user, grade, subject, campus, course, two kinds of course
 * application, order and phase) in one serializable object; each field is set and read on its own
 * with no checks, so any of them may be null when unset.
 */
package com.ixsalin.model;

import java.io.Serializable;

public class EntityBundle implements Serializable {
    private User user;
    private Grade grade;
    /**
     * Uses Subject2, the same subject type that PhaseSubjectDetail and QuestionDetail hold.
     */
    private Subject2 subject;
    private Campus campus;

    private Course course;
    /**
     * Typed as CourseApply2, while memberApply holds CourseApply; the two fields take different
     * classes, so code filling the bundle must pick the field that matches the type it has.
     */
    private CourseApply2 courseApply;
    private CourseApply memberApply;
    private Order order;

    private Phase phase;

    public Campus getCampus() {
        return campus;
    }

    public Course getCourse() {
        return course;
    }

    public CourseApply2 getCourseApply() {
        return courseApply;
    }

    public Grade getGrade() {
        return grade;
    }

    public CourseApply getMemberApply() {
        return memberApply;
    }

    public Order getOrder() {
        return order;
    }

    public Phase getPhase() {
        return phase;
    }

    public Subject2 getSubject() {
        return subject;
    }

    public User getUser() {
        return user;
    }

    public void setCampus(Campus campus) {
        this.campus = campus;
    }

    public void setCourse(Course course) {
        this.course = course;
    }

    public void setCourseApply(CourseApply2 courseApply) {
        this.courseApply = courseApply;
    }

    public void setGrade(Grade grade) {
        this.grade = grade;
    }

    public void setMemberApply(CourseApply memberApply) {
        this.memberApply = memberApply;
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    public void setPhase(Phase phase) {
        this.phase = phase;
    }

    public void setSubject(Subject2 subject) {
        this.subject = subject;
    }

    public void setUser(User user) {
        this.user = user;
    }

}
