/*
 * Groups one Order with lists of CourseDetail and EnrollmentDetail into a single serializable
 * object. Each list is set whole and never merged.
 */
package com.ixsalin.model;

import java.io.Serializable;
import java.util.ArrayList;

public class OrderDetail implements Serializable {
    private Order order;
    private ArrayList<CourseDetail> courseDetail;
    /**
     * Null until set. The getter returns the stored list, so edits made by callers change this
     * object.
     */
    private ArrayList<EnrollmentDetail> enrollmentDetail;

    public ArrayList<CourseDetail> getCourseDetail() {
        return courseDetail;
    }

    public ArrayList<EnrollmentDetail> getEnrollmentDetail() {
        return enrollmentDetail;
    }

    public Order getOrder() {
        return order;
    }

    public void setCourseDetail(ArrayList<CourseDetail> courseDetail) {
        this.courseDetail = courseDetail;
    }

    public void setEnrollmentDetail(ArrayList<EnrollmentDetail> enrollmentDetail) {
        this.enrollmentDetail = enrollmentDetail;
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    /**
     * Prints the Order and both lists in full through their own toString methods.
     */
    @Override
    public String toString() {
        return "OrderDetail{" +
                "order=" + order +
                ", courseDetail=" + courseDetail +
                ", enrollmentDetail=" + enrollmentDetail +
                '}';
    }
}
