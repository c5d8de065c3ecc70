/*
 * Gathers a teacher's profile, that teacher's correction record, the attachment list and a
 * Category value into one serializable unit.
 */
package com.ixsalin.model;

import java.io.Serializable;
import java.util.ArrayList;

public class TeacherCorrectDetail implements Serializable {
    private TeacherInfo teacher;
    private TeacherCorrect teacherCorrect;
    private ArrayList<Attachment> attachs;
    /**
     * Spelled with the full package name, but it is the same Category type the setter takes.
     */
    private com.ixsalin.model.Category isRight;

    public TeacherCorrectDetail() {
    }

    /**
     * Returns the stored list itself, so a caller that adds or removes items changes this object's
     * contents.
     */
    public ArrayList<Attachment> getAttachs() {
        return attachs;
    }

    public com.ixsalin.model.Category getIsRight() {
        return isRight;
    }

    public TeacherInfo getTeacher() {
        return teacher;
    }

    public TeacherCorrect getTeacherCorrect() {
        return teacherCorrect;
    }

    public void setAttachs(ArrayList<Attachment> attachs) {
        this.attachs = attachs;
    }

    public void setIsRight(Category isRight) {
        this.isRight = isRight;
    }

    public void setTeacher(TeacherInfo teacher) {
        this.teacher = teacher;
    }

    public void setTeacherCorrect(TeacherCorrect teacher_correct) {
        this.teacherCorrect = teacher_correct;
    }
}
