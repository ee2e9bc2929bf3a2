/*
 * Holds one attachment's values in public fields, with getters and setters that copy values in and
 * out unchanged. price and price_member are doubles and carry binary floating-point rounding,
 * which matters if amounts are summed or compared for equality.
 */
package com.dravodor.mobile.bean;

public class ProductAttachment {
    public int    aid;
    public String attachment;
    /**
     * count is stored as given, and zero or negative values are not rejected.
     */
    public int    count;
    public int    created_time;
    public int    pid;
    /**
     * price and price_member are separate values, and nothing here derives one from the other or
     * checks which is larger.
     */
    public double price;
    public double price_member;
    public int    uid;

    public ProductAttachment() {
    }

    public int getAid() {
        return aid;
    }

    public String getAttachment() {
        return attachment;
    }

    public int getCount() {
        return count;
    }

    public int getCreated_time() {
        return created_time;
    }

    public int getPid() {
        return pid;
    }

    public double getPrice() {
        return price;
    }

    public double getPrice_member() {
        return price_member;
    }

    public int getUid() {
        return uid;
    }

    public void setAid(int aid) {
        this.aid = aid;
    }

    public void setAttachment(String attachment) {
        this.attachment = attachment;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCreated_time(int created_time) {
        this.created_time = created_time;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setPrice_member(double price_member) {
        this.price_member = price_member;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
