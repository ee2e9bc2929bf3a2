/*
 * Holds one service entry of an order as plain data: the option name, count and price, the home
 * address and contact, the appointment date and a list of OrderServiceCode entries. Every field is
 * public and also has a getter and setter, so both routes read and write the same value. Nothing
 * is checked or computed here.
 */
package com.dravodor.mobile.bean;

import java.util.List;

/**
 * Service part of an order: the booked option, its appointment and the service codes.
 */
public class OrderService {
    public int sid;
    public String name;
    public String cover_image;
    public String option_name;
    public int count;
    /**
     * Kept as a double with no rounding; count is a separate field, and no total is derived from
     * the two.
     */
    public double price;
    public String home_address;
    public String home_contact;
    public String appoint_date;
    /**
     * Null until set, because nothing here creates a list; the setter stores the caller's list
     * itself, so later changes to that list show up here.
     */
    public List<OrderServiceCode> code_list;

    public int getSid() {
        return sid;
    }

    public String getName() {
        return name;
    }

    public String getCover_image() {
        return cover_image;
    }

    public String getOption_name() {
        return option_name;
    }

    public int getCount() {
        return count;
    }

    public double getPrice() {
        return price;
    }

    public String getHome_address() {
        return home_address;
    }

    public String getHome_contact() {
        return home_contact;
    }

    public String getAppoint_date() {
        return appoint_date;
    }

    /**
     * Returns the stored list, not a copy, so a caller that adds or removes entries changes this
     * object's list.
     */
    public List<OrderServiceCode> getCode_list() {
        return code_list;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCover_image(String cover_image) {
        this.cover_image = cover_image;
    }

    public void setOption_name(String option_name) {
        this.option_name = option_name;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setHome_address(String home_address) {
        this.home_address = home_address;
    }

    public void setHome_contact(String home_contact) {
        this.home_contact = home_contact;
    }

    public void setAppoint_date(String appoint_date) {
        this.appoint_date = appoint_date;
    }

    public void setCode_list(List<OrderServiceCode> code_list) {
        this.code_list = code_list;
    }
}
