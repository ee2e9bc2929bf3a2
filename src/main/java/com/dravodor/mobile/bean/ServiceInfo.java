/*
 * Holds one service listing as flat public fields: an id, a name, two image strings, a price
 * description, a sales count, a status, two int flags and a city code. Each field has a matching
 * getter and setter that store and return values unchanged. The price stays text in price_des, and
 * no number is parsed from it.
 */
package com.dravodor.mobile.bean;

/**
 * A service (home visit or appointment).
 */
public class ServiceInfo {
    public int sid;
    public String name;
    public String cover_image;
    public String carousel_image;
    public String price_des;
    public int sell_num;
    /**
     * status is a bare int; this class defines no constants for its values.
     */
    public int status;
    /**
     * is_home and is_appoint are ints rather than booleans, so any number that is set is kept;
     * both start at 0.
     */
    public int is_home;
    public int is_appoint;
    public String city_code;

    public int getSid() {
        return sid;
    }

    public String getName() {
        return name;
    }

    public String getCover_image() {
        return cover_image;
    }

    public String getCarousel_image() {
        return carousel_image;
    }

    public String getPrice_des() {
        return price_des;
    }

    public int getSell_num() {
        return sell_num;
    }

    public int getStatus() {
        return status;
    }

    public int getIs_home() {
        return is_home;
    }

    public int getIs_appoint() {
        return is_appoint;
    }

    public String getCity_code() {
        return city_code;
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

    public void setCarousel_image(String carousel_image) {
        this.carousel_image = carousel_image;
    }

    public void setPrice_des(String price_des) {
        this.price_des = price_des;
    }

    public void setSell_num(int sell_num) {
        this.sell_num = sell_num;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setIs_home(int is_home) {
        this.is_home = is_home;
    }

    public void setIs_appoint(int is_appoint) {
        this.is_appoint = is_appoint;
    }

    public void setCity_code(String city_code) {
        this.city_code = city_code;
    }
}
