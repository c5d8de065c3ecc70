/*
 * Pairs an ids string with a money string and stores both exactly as given. It never splits ids or
 * parses money, so any separator or number format is up to whoever fills them in.
 */
package com.ixsalin.model;

import java.io.Serializable;

public class CouponMoney implements Serializable{

    private String ids;
    private String money;

    public String getIds() {
        return ids;
    }

    public String getMoney() {
        return money;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    @Override
    public String toString() {
        return "CouponMoney{" +
                "ids='" + ids + '\'' +
                ", money='" + money + '\'' +
                '}';
    }
}
