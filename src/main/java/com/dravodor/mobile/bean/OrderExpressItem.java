package com.dravodor.mobile.bean;

/**
 * One tracking entry of a parcel.
 */
public class OrderExpressItem {
    public String desc;
    public int time;

    public OrderExpressItem() {
    }

    public String getDesc() {
        return desc;
    }

    public int getTime() {
        return time;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setTime(int time) {
        this.time = time;
    }
}
