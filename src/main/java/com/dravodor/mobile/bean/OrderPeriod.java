/*
 * Holds a repeating delivery plan: its interval and count, the address and contact, and the list
 * of scheduled deliveries.
 */
package com.dravodor.mobile.bean;

import java.util.List;

/**
 * Periodic delivery part of an order and its schedule.
 */
public class OrderPeriod {
    /**
     * Both are ints stored as given; the schedule list is not built or checked from them here.
     */
    public int period_day;
    public int period_num;
    public String address;
    public String contact_name;
    public String contact_tel;
    /**
     * Null until set; one entry per delivery, as described in OrderPeriodSchedule.
     */
    public List<OrderPeriodSchedule> schedule_list;

    public int getPeriod_day() {
        return period_day;
    }

    public int getPeriod_num() {
        return period_num;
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

    public List<OrderPeriodSchedule> getSchedule_list() {
        return schedule_list;
    }

    public void setPeriod_day(int period_day) {
        this.period_day = period_day;
    }

    public void setPeriod_num(int period_num) {
        this.period_num = period_num;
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

    public void setSchedule_list(List<OrderPeriodSchedule> schedule_list) {
        this.schedule_list = schedule_list;
    }
}
