/*
 * Holds one withdrawal record: an id, a status code, an amount, a pay account, a reason text and
 * created_time, all stored unchanged.
 */
package com.dravodor.mobile.bean;

/**
 * A withdrawal (status 0 pending, 1 paid).
 */
public class Withdraw {
    public int wid;
    /**
     * An int, so values other than the two listed above are kept too; it starts at 0.
     */
    public int status;
    /**
     * money is a String here, unlike the double amounts in WalletLog and UserInfo. It keeps the
     * exact text received and must be parsed before any arithmetic.
     */
    public String money;
    public String pay_account;
    public String reason;
    public int created_time;

    public int getWid() {
        return wid;
    }

    public int getStatus() {
        return status;
    }

    public String getMoney() {
        return money;
    }

    public String getPay_account() {
        return pay_account;
    }

    public String getReason() {
        return reason;
    }

    public int getCreated_time() {
        return created_time;
    }

    public void setWid(int wid) {
        this.wid = wid;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setPay_account(String pay_account) {
        this.pay_account = pay_account;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setCreated_time(int created_time) {
        this.created_time = created_time;
    }
}
