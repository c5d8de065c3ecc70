/*
 * Pairs a Campus with a CourseApply2 record, and the setters store each reference as given. There
 * is no toString, so printing an instance shows only Object's default form.
 */
package com.ixsalin.model;

import java.io.Serializable;

public class CourseApplyDetail implements Serializable {

    private Campus campus;
    private CourseApply2 courseApply;

    public Campus getCampus() {
        return campus;
    }

    public CourseApply2 getCourseApply() {
        return courseApply;
    }

    public void setCampus(Campus campus) {
        this.campus = campus;
    }

    public void setCourseApply(CourseApply2 courseApply) {
        this.courseApply = courseApply;
    }
}
