/*
 * Groups a Video with the Grade, Subject2 and Knowledge it belongs to. No constructor is declared,
 * so every part starts null.
 */
package com.ixsalin.model;

import java.io.Serializable;

public class VideoDetail implements Serializable {
    private Video video;
    private Grade grade;
    private Subject2 subject;
    private Knowledge knowledge;

    public Grade getGrade() {
        return grade;
    }

    public Knowledge getKnowledge() {
        return knowledge;
    }

    public Subject2 getSubject() {
        return subject;
    }

    public Video getVideo() {
        return video;
    }

    public void setGrade(Grade grade) {
        this.grade = grade;
    }

    public void setKnowledge(Knowledge knowledge) {
        this.knowledge = knowledge;
    }

    public void setSubject(Subject2 subject) {
        this.subject = subject;
    }

    public void setVideo(Video video) {
        this.video = video;
    }

    @Override
    public String toString() {
        // Prints grade, subject, video and knowledge in that order, which differs from the field
        // order, and each part uses its own toString.
        return "VideoDetail{" +
                "grade=" + grade +
                ", subject=" + subject +
                ", video=" + video +
                ", knowledge=" + knowledge +
                '}';
    }
}
