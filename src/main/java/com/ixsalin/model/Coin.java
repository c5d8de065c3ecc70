/*
 * Carries one all-int row of coin figures linked to a member by member_id: counters coins,
 * coin_freeze, coin_used and coin_total, two time fields and a type. Each setter stores its
 * counter on its own, and nothing here ties coin_total to the other counters, so callers set each
 * one separately. An unset field reads 0, the same as a real zero.
 */
package com.ixsalin.model;

import java.io.Serializable;

public class Coin implements Serializable {

    private int id;
    private int member_id;
    private int coins;
    private int coin_freeze;
    private int coin_used;
    private int coin_total;
    private int create_time;
    private int modify_time;
    private int type;

    /**
     * Returns a fixed number and does nothing else. The class declares no serialVersionUID field,
     * so Java serialization never reads this method and instead computes the class's version
     * number from its structure. Adding or removing a field therefore changes that computed
     * number.
     */
    public static long getSerialVersionUID() {
        return -5501313952227486032L;
    }

    public int getCoin_freeze() {
        return coin_freeze;
    }

    public int getCoin_total() {
        return coin_total;
    }

    public int getCoin_used() {
        return coin_used;
    }

    public int getCoins() {
        return coins;
    }

    public int getCreate_time() {
        return create_time;
    }

    public int getId() {
        return id;
    }

    public int getMember_id() {
        return member_id;
    }

    public int getModify_time() {
        return modify_time;
    }

    public int getType() {
        return type;
    }

    public void setCoin_freeze(int coin_freeze) {
        this.coin_freeze = coin_freeze;
    }

    public void setCoin_total(int coin_total) {
        this.coin_total = coin_total;
    }

    public void setCoin_used(int coin_used) {
        this.coin_used = coin_used;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }

    public void setCreate_time(int create_time) {
        this.create_time = create_time;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMember_id(int member_id) {
        this.member_id = member_id;
    }

    public void setModify_time(int modify_time) {
        this.modify_time = modify_time;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "Coin{" +
                "id=" + id +
                ", member_id=" + member_id +
                ", coins=" + coins +
                ", coin_freeze=" + coin_freeze +
                ", coin_used=" + coin_used +
                ", coin_total=" + coin_total +
                ", create_time=" + create_time +
                ", modify_time=" + modify_time +
                ", type=" + type +
                '}';
    }
}
