/*
 * Bundles five nested objects into one value: a Classes record, a HomeworkUndo, a CommentUnread, a
 * HomeworkNewcorrect and a CourseStatus. Each setter only stores the reference it is given, and
 * nothing sets the fields at construction, so any of the five may be null.
 */
package com.ixsalin.model;

import java.io.Serializable;

/**
 * Serializing this object also writes all five nested objects, so each of their classes must be
 * Serializable or writing throws NotSerializableException.
 */
public class ClassesDetail implements Serializable{

    private Classes classes;
    private HomeworkUndo homework_undo;
    private CommentUnread comment_unread;
    /**
     * The field is spelled homwork_newcorrect and its getter and setter follow that spelling, so
     * renaming any one of the three changes the bean property name.
     */
    private HomeworkNewcorrect homwork_newcorrect;
    /** 学生在班级中的状态 */
    private CourseStatus student_status;

    public CourseStatus getStudent_status() {
        return student_status;
    }

    public void setStudent_status(CourseStatus student_status) {
        this.student_status = student_status;
    }

    public Classes getClasses() {
        return classes;
    }

    public CommentUnread getComment_unread() {
        return comment_unread;
    }

    public HomeworkUndo getHomework_undo() {
        return homework_undo;
    }

    public HomeworkNewcorrect getHomwork_newcorrect() {
        return homwork_newcorrect;
    }

    public void setClasses(Classes classes) {
        this.classes = classes;
    }

    public void setComment_unread(CommentUnread comment_unread) {
        this.comment_unread = comment_unread;
    }

    public void setHomework_undo(HomeworkUndo homework_undo) {
        this.homework_undo = homework_undo;
    }

    public void setHomwork_newcorrect(HomeworkNewcorrect homwork_newcorrect) {
        this.homwork_newcorrect = homwork_newcorrect;
    }

    /**
     * Prints four of the five fields and leaves out student_status. The homwork_newcorrect field
     * appears under the label homework_newcorrect. Nested objects print through their own
     * toString, and null ones print as null.
     */
    @Override
    public String toString() {
        return "ClassesDetail{" +
                "classes=" + classes +
                ", homework_undo=" + homework_undo +
                ", comment_unread=" + comment_unread +
                ", homework_newcorrect=" + homwork_newcorrect +
                '}';
    }
}
