/*
 * Holds a shop's id, name, cover image, two address strings, opening time and a location, all as
 * plain values set through public fields or setters. Nothing here formats the address or checks
 * the opening time.
 */
package com.dravodor.mobile.bean;

/**
 * A shop.
 */
public class ShopInfo {
    public int sid;
    public String name;
    public String cover_image;
    public String address;
    public String address_block;
    public String open_time;
    /**
     * Latitude and longitude are Strings, not doubles, so they keep whatever text was set. A
     * caller that needs numbers must parse them, and a blank or malformed value fails at that
     * point rather than here.
     */
    public String loc_latitude;
    public String loc_longitude;

    public int getSid() {
        return sid;
    }

    public String getName() {
        return name;
    }

    public String getCover_image() {
        return cover_image;
    }

    public String getAddress() {
        return address;
    }

    public String getAddress_block() {
        return address_block;
    }

    public String getOpen_time() {
        return open_time;
    }

    public String getLoc_latitude() {
        return loc_latitude;
    }

    public String getLoc_longitude() {
        return loc_longitude;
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

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddress_block(String address_block) {
        this.address_block = address_block;
    }

    public void setOpen_time(String open_time) {
        this.open_time = open_time;
    }

    public void setLoc_latitude(String loc_latitude) {
        this.loc_latitude = loc_latitude;
    }

    public void setLoc_longitude(String loc_longitude) {
        this.loc_longitude = loc_longitude;
    }
}
