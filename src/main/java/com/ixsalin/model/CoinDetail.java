/*
 * Pairs a UserDetail with a Coin record in one serializable holder, with getters, setters and a
 * toString that prints both through their own toString.
 */
package com.ixsalin.model;

import java.io.Serializable;

public class CoinDetail implements Serializable {

    private UserDetail userDetail;
    private Coin coin;

    /**
     * Returns a fixed number only. No serialVersionUID field is declared, so serialization
     * computes this class's version from its structure.
     */
    public static long getSerialVersionUID() {
        return 3913883387956651153L;
    }

    public Coin getCoin() {
        return coin;
    }

    public UserDetail getUserDetail() {
        return userDetail;
    }

    public void setCoin(Coin coin) {
        this.coin = coin;
    }

    public void setUserDetail(UserDetail userDetail) {
        this.userDetail = userDetail;
    }

    @Override
    public String toString() {
        return "CoinDetail{" +
                "userDetail=" + userDetail +
                ", coin=" + coin +
                '}';
    }
}
