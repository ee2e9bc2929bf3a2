/*
 * Holds one wallet entry: an id, a double amount, a description, an is_pay int flag and
 * created_time.
 */
package com.dravodor.mobile.bean;

/**
 * One entry of the wallet log.
 */
public class WalletLog {
    public int lid;
    /**
     * money is stored with no rounding and no sign check.
     */
    public double money;
    public String description;
    public int is_pay;
    /**
     * created_time is an int, not a long like UserInfo.member_expire_time; this class does not fix
     * its unit.
     */
    public int created_time;

    public int getLid() {
        return lid;
    }

    public double getMoney() {
        return money;
    }

    public String getDescription() {
        return description;
    }

    public int getIs_pay() {
        return is_pay;
    }

    public int getCreated_time() {
        return created_time;
    }

    public void setLid(int lid) {
        this.lid = lid;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIs_pay(int is_pay) {
        this.is_pay = is_pay;
    }

    public void setCreated_time(int created_time) {
        this.created_time = created_time;
    }
}
