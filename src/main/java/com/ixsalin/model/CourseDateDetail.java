/*
 * Wraps a single CourseDate reference, which it stores and returns as given, with no toString of
 * its own.
 */
package com.ixsalin.model;

import java.io.Serializable;

public class CourseDateDetail implements Serializable {

    private CourseDate courseDate;

    public CourseDate getCourseDate() {
        return courseDate;
    }

    public void setCourseDate(CourseDate courseDate) {
        this.courseDate = courseDate;
    }
}
