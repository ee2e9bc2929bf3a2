/*
 * Holds the delivery part of a mall order: delivery status and time plus the address and contact.
 */
package com.dravodor.mobile.bean;

/**
 * Delivery part of a mall order.
 */
public class OrderMall {
    /**
     * A plain int; this class defines no meaning for its values.
     */
    public int express_status;
    /**
     * Kept as int, so values must fit within 2147483647.
     */
    public int express_time;
    public String address;
    /**
     * Name and phone are Strings stored as given, with no format check.
     */
    public String contact_name;
    public String contact_tel;

    public int getExpress_status() {
        return express_status;
    }

    public int getExpress_time() {
        return express_time;
    }

    public String getAddress() {
        return address;
    }

    public String getContact_name() {
        return contact_name;
    }

    public String getContact_tel() {
        return contact_tel;
    }

    public void setExpress_status(int express_status) {
        this.express_status = express_status;
    }

    public void setExpress_time(int express_time) {
        this.express_time = express_time;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setContact_name(String contact_name) {
        this.contact_name = contact_name;
    }

    public void setContact_tel(String contact_tel) {
        this.contact_tel = contact_tel;
    }
}
