/*
 * Holds one recharge record in public fields, with getters and setters that copy values unchanged.
 * money and pay_trade_no are Strings, while RechargeBonus keeps money as an int, so comparing the
 * two needs this field parsed first.
 */
package com.dravodor.mobile.bean;

public class Recharge {
    /**
     * This field is named in days, while RechargeBonus has bonus_member_month, and neither class
     * converts between them.
     */
    public int    bonus_member_day;
    public int    channel;
    public int    created_time;
    /**
     * Stored as text, so callers doing arithmetic must parse it and handle null or non-numeric
     * content.
     */
    public String money;
    public String pay_trade_no;
    public int    status;
    public int    tid;
    public int    uid;

    public Recharge() {
    }

    public int getBonus_member_day() {
        return bonus_member_day;
    }

    public int getChannel() {
        return channel;
    }

    public int getCreated_time() {
        return created_time;
    }

    public String getMoney() {
        return money;
    }

    public String getPay_trade_no() {
        return pay_trade_no;
    }

    public int getStatus() {
        return status;
    }

    public int getTid() {
        return tid;
    }

    public int getUid() {
        return uid;
    }

    public void setBonus_member_day(int bonus_member_day) {
        this.bonus_member_day = bonus_member_day;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public void setCreated_time(int created_time) {
        this.created_time = created_time;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setPay_trade_no(String pay_trade_no) {
        this.pay_trade_no = pay_trade_no;
    }

    /**
     * Stores any int, and allowed status values are not checked here.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
