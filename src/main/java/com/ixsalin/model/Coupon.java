/*
 * Describes a coupon with text fields name, prefix and code; counters number, used_num and
 * send_num; int start_time, end_time and create_time; int type and status codes; and money kept as
 * a string. It is a plain bean whose setters store values unchecked, so nothing ties used_num or
 * send_num to number, or end_time to start_time.
 */
package com.ixsalin.model;

import java.io.Serializable;

public class Coupon implements Serializable{

    private int id;
    private String name;
    private String prefix;
    private String code;
    private int number;
    private int used_num;
    /**
     * start_time and end_time are plain ints with no check that one comes before the other, so a
     * coupon can be stored with an end_time smaller than its start_time.
     */
    private int start_time;
    private int end_time;
    private int type;
    private int status;
    private int create_time;
    /**
     * money is a string, so any arithmetic needs parsing first, and comparing as text orders "10"
     * before "9".
     */
    private String money;
    private int send_num;

    public String getCode() {
        return code;
    }

    public int getCreate_time() {
        return create_time;
    }

    public int getEnd_time() {
        return end_time;
    }

    public int getId() {
        return id;
    }

    public String getMoney() {
        return money;
    }

    public String getName() {
        return name;
    }

    public int getNumber() {
        return number;
    }

    public String getPrefix() {
        return prefix;
    }

    public int getSend_num() {
        return send_num;
    }

    public int getStart_time() {
        return start_time;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public int getUsed_num() {
        return used_num;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCreate_time(int create_time) {
        this.create_time = create_time;
    }

    public void setEnd_time(int end_time) {
        this.end_time = end_time;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public void setSend_num(int send_num) {
        this.send_num = send_num;
    }

    public void setStart_time(int start_time) {
        this.start_time = start_time;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUsed_num(int used_num) {
        this.used_num = used_num;
    }

    /**
     * Prints all thirteen fields, quoting the string fields, so a null shows as 'null' and an
     * empty string as ''.
     */
    @Override
    public String toString() {
        return "Coupon{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", prefix='" + prefix + '\'' +
                ", code='" + code + '\'' +
                ", number=" + number +
                ", used_num=" + used_num +
                ", start_time=" + start_time +
                ", end_time=" + end_time +
                ", type=" + type +
                ", status=" + status +
                ", create_time=" + create_time +
                ", money='" + money + '\'' +
                ", send_num=" + send_num +
                '}';
    }
}
