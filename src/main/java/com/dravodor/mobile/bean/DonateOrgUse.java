/*
 * Holds one spending record: two times, a double amount, two int identifiers and a title. Each is
 * a public field with a plain getter and setter.
 */
package com.dravodor.mobile.bean;

public class DonateOrgUse {
    public int created_time;
    /**
     * Kept apart from created_time; nothing here orders the two, so happen_time may be earlier or
     * later.
     */
    public int happen_time;
    /**
     * A binary double with no sign or range check.
     */
    public double money;
    public int oid;
    public int receive_uid;
    public String title;

    public int getCreated_time() {
        return created_time;
    }

    public int getHappen_time() {
        return happen_time;
    }

    public double getMoney() {
        return money;
    }

    public int getOid() {
        return oid;
    }

    public int getReceive_uid() {
        return receive_uid;
    }

    public String getTitle() {
        return title;
    }

    public void setCreated_time(int created_time) {
        this.created_time = created_time;
    }

    public void setHappen_time(int happen_time) {
        this.happen_time = happen_time;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public void setOid(int oid) {
        this.oid = oid;
    }

    public void setReceive_uid(int receive_uid) {
        this.receive_uid = receive_uid;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
