/*
 * Holds one tracking entry, a time and a text.
 */
package com.dravodor.mobile.bean;

/**
 * One tracking entry of a parcel.
 */
public class OrderExpressItem {
    /**
     * Kept as int, so values must fit within 2147483647.
     */
    public int time;
    public String desc;

    public int getTime() {
        return time;
    }

    public String getDesc() {
        return desc;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
