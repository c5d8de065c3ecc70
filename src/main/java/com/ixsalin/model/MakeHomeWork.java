/*
 * Groups a Homework, an ExerciseRecord and a list of HomeworkAnswer items into one serializable
 * object.
 */
package com.ixsalin.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MakeHomeWork implements Serializable {
    private Homework homework;
    private ExerciseRecord studentHomework;
    /**
     * Starts as an empty list, so getListArray returns a list rather than null unless setListArray
     * is given null. The getter hands back this same list, so changes made by callers alter this
     * object.
     */
    private List<HomeworkAnswer> listArray = new ArrayList<>();

    public Homework getHomework() {
        return homework;
    }

    public List<HomeworkAnswer> getListArray() {
        return listArray;
    }

    public ExerciseRecord getStudentHomework() {
        return studentHomework;
    }

    public void setHomework(Homework homework) {
        this.homework = homework;
    }

    public void setListArray(List<HomeworkAnswer> listArray) {
        this.listArray = listArray;
    }

    public void setStudentHomework(ExerciseRecord studentHomework) {
        this.studentHomework = studentHomework;
    }

    @Override
    public String toString() {
        return "MakeHomeWork{" +
                "listArray=" + listArray +
                '}';
    }
}
