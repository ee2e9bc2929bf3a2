/*
 * Holds the foster part of an order: which foster place, its dates, length, number of cats and
 * price. Its accessors only read or assign fields.
 */
package com.dravodor.mobile.bean;

/**
 * Foster part of an order; day_count may hold half days.
 */
public class OrderFoster {
    public int foster_id;
    /**
     * A nested object that stays null until set.
     */
    public FosterInfo foster_info;
    /**
     * The dates are Strings, while end_date_stamp is an int; this class does not keep end_date and
     * end_date_stamp in step.
     */
    public String start_date;
    public String end_date;
    public int end_date_stamp;
    /**
     * A double, so a stay of two and a half days is held as 2.5 and must not be rounded to an int
     * by callers.
     */
    public double day_count;
    public int cat_count;
    /**
     * Stored as given; it is not computed from day_count or cat_count.
     */
    public double price;

    public int getFoster_id() {
        return foster_id;
    }

    public FosterInfo getFoster_info() {
        return foster_info;
    }

    public String getStart_date() {
        return start_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public int getEnd_date_stamp() {
        return end_date_stamp;
    }

    public double getDay_count() {
        return day_count;
    }

    public int getCat_count() {
        return cat_count;
    }

    public double getPrice() {
        return price;
    }

    public void setFoster_id(int foster_id) {
        this.foster_id = foster_id;
    }

    public void setFoster_info(FosterInfo foster_info) {
        this.foster_info = foster_info;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public void setEnd_date_stamp(int end_date_stamp) {
        this.end_date_stamp = end_date_stamp;
    }

    public void setDay_count(double day_count) {
        this.day_count = day_count;
    }

    public void setCat_count(int cat_count) {
        this.cat_count = cat_count;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}
