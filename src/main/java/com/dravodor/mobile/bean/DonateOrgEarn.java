/*
 * Holds one income record: int identifiers, a time, a double amount, a title and an int type. Each
 * is a public field with a plain getter and setter.
 */
package com.dravodor.mobile.bean;

public class DonateOrgEarn {
    public int created_time;
    public int eid;
    /**
     * A binary double, so decimal amounts are stored approximately; any sign is accepted.
     */
    public double money;
    public int oid;
    public int pid;
    public String title;
    /**
     * A bare int; no set of allowed values is defined or checked here.
     */
    public int type;

    public int getCreated_time() {
        return created_time;
    }

    public int getEid() {
        return eid;
    }

    public double getMoney() {
        return money;
    }

    public int getOid() {
        return oid;
    }

    public int getPid() {
        return pid;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public void setCreated_time(int created_time) {
        this.created_time = created_time;
    }

    public void setEid(int eid) {
        this.eid = eid;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public void setOid(int oid) {
        this.oid = oid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }
}
