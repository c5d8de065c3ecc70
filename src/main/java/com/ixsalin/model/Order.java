/*
 * Mutable serializable order record. It holds member, campus and season ids, an order number, a
 * pay status and pay time, a type, a validity flag, text fields, and money amounts stored as
 * strings. It carries data only: no method totals prices, applies coupons or changes pay_status,
 * so those rules are handled by whatever code fills it. Getters return fields as set, with 0 for
 * unset ints and null for unset strings.
 */
package com.ixsalin.model;

import java.io.Serializable;

public class Order implements Serializable {
    private int id;
    /**
     * A single String that can carry more than one course id. The class does not split or check
     * it, so callers own its format and parsing.
     */
    private String course_ids;
    private String order_number;
    /**
     * price, total_money and coupon_money are all text, and nothing here ties their values to one
     * another. Any arithmetic must parse the strings and handle null first.
     */
    private String price;
    private String total_money;
    private String coupon_money;
    private int member_id;
    private int pay_status;
    private int type;
    /**
     * Like course_ids, a single String that this class never parses.
     */
    private String coupon_ids;
    private int create_time;
    /**
     * create_time and pay_time are 32-bit ints. pay_time stays 0 until setPay_time runs.
     */
    private int pay_time;
    private int campus_id;
    private String about;
    /**
     * Stored here as a String, while CourseApply keeps year as an int, so moving values between
     * them needs a conversion.
     */
    private String year;
    private int courseSeasopn_id;
    private String title;
    private String desc;
    /**
     * An int flag with no range check, and the only field that toString leaves out.
     */
    private int is_valid;

    public String getAbout() {
        return about;
    }

    public int getCampus_id() {
        return campus_id;
    }

    public String getCoupon_ids() {
        return coupon_ids;
    }

    public String getCoupon_money() {
        return coupon_money;
    }

    public int getCourseSeasopn_id() {
        return courseSeasopn_id;
    }

    public String getCourse_ids() {
        return course_ids;
    }

    public int getCreate_time() {
        return create_time;
    }

    public String getDesc() {
        return desc;
    }

    public int getId() {
        return id;
    }

    public int getIs_valid() {
        return is_valid;
    }

    public int getMember_id() {
        return member_id;
    }

    public String getOrder_number() {
        return order_number;
    }

    public int getPay_status() {
        return pay_status;
    }

    public int getPay_time() {
        return pay_time;
    }

    public String getPrice() {
        return price;
    }

    public String getTitle() {
        return title;
    }

    public String getTotal_money() {
        return total_money;
    }

    public int getType() {
        return type;
    }

    public String getYear() {
        return year;
    }

    public void setAbout(String about) {
        this.about = about;
    }

    public void setCampus_id(int campus_id) {
        this.campus_id = campus_id;
    }

    public void setCoupon_ids(String coupon_ids) {
        this.coupon_ids = coupon_ids;
    }

    public void setCoupon_money(String coupon_money) {
        this.coupon_money = coupon_money;
    }

    public void setCourseSeasopn_id(int courseSeasopn_id) {
        this.courseSeasopn_id = courseSeasopn_id;
    }

    public void setCourse_ids(String course_ids) {
        this.course_ids = course_ids;
    }

    public void setCreate_time(int create_time) {
        this.create_time = create_time;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_valid(int is_valid) {
        this.is_valid = is_valid;
    }

    public void setMember_id(int member_id) {
        this.member_id = member_id;
    }

    public void setOrder_number(String order_number) {
        this.order_number = order_number;
    }

    public void setPay_status(int pay_status) {
        this.pay_status = pay_status;
    }

    public void setPay_time(int pay_time) {
        this.pay_time = pay_time;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotal_money(String total_money) {
        this.total_money = total_money;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setYear(String year) {
        this.year = year;
    }

    /**
     * Quotes every String field and prints ints bare, so a null string field and the literal text
     * null print the same way.
     */
    @Override
    public String toString() {
        return "Order{" +
                "id=" + id +
                ", course_ids='" + course_ids + '\'' +
                ", order_number='" + order_number + '\'' +
                ", price='" + price + '\'' +
                ", total_money='" + total_money + '\'' +
                ", coupon_money='" + coupon_money + '\'' +
                ", member_id=" + member_id +
                ", pay_status=" + pay_status +
                ", type=" + type +
                ", coupon_ids='" + coupon_ids + '\'' +
                ", create_time=" + create_time +
                ", pay_time=" + pay_time +
                ", campus_id=" + campus_id +
                ", about='" + about + '\'' +
                ", year='" + year + '\'' +
                ", courseSeasopn_id=" + courseSeasopn_id +
                ", title='" + title + '\'' +
                ", desc='" + desc + '\'' +
                '}';
    }
}
