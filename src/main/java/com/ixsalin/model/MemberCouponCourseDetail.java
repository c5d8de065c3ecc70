/*
 * Bundles a MemberCouponDetail with lists of CourseDetail and PaperQuestionDetail and one
 * PaperDetail. One serializable object thus carries a coupon together with whatever courses and
 * paper the caller attaches to it.
 */
package com.ixsalin.model;

import java.io.Serializable;
import java.util.ArrayList;

public class MemberCouponCourseDetail implements Serializable {
    private MemberCouponDetail memberCouponDetail;
    /**
     * Both lists are concrete ArrayList types and start null. Each element type must also be
     * Serializable; otherwise Java serialization of this object throws NotSerializableException.
     */
    private ArrayList<CourseDetail> courseDetail;
    private ArrayList<PaperQuestionDetail> paperQuestionDetail;
    private PaperDetail paperDetail;

    public ArrayList<CourseDetail> getCourseDetail() {
        return courseDetail;
    }

    public MemberCouponDetail getMemberCouponDetail() {
        return memberCouponDetail;
    }

    public PaperDetail getPaperDetail() {
        return paperDetail;
    }

    public ArrayList<PaperQuestionDetail> getPaperQuestionDetail() {
        return paperQuestionDetail;
    }

    public void setCourseDetail(ArrayList<CourseDetail> courseDetail) {
        this.courseDetail = courseDetail;
    }

    public void setMemberCouponDetail(MemberCouponDetail memberCouponDetail) {
        this.memberCouponDetail = memberCouponDetail;
    }

    public void setPaperDetail(PaperDetail paperDetail) {
        this.paperDetail = paperDetail;
    }

    public void setPaperQuestionDetail(ArrayList<PaperQuestionDetail> paperQuestionDetail) {
        this.paperQuestionDetail = paperQuestionDetail;
    }

    /**
     * Prints nested objects through their own toString, so the output grows with the sizes of the
     * lists.
     */
    @Override
    public String toString() {
        return "MemberCouponCourseDetail{" +
                "memberCouponDetail=" + memberCouponDetail +
                ", courseDetail=" + courseDetail +
                ", paperQuestionDetail=" + paperQuestionDetail +
                ", paperDetail=" + paperDetail +
                '}';
    }
}
