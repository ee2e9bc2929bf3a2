/*
 * Holds one hospital's id, name, address, phone and two description texts, plus its distance and
 * coordinates. The getters and setters only read or assign fields; tel's pair sits after the
 * others but behaves the same way.
 */
package com.dravodor.mobile.bean;

/**
 * A hospital of the community.
 */
public class CommunityHospital {
    public int hid;
    public String name;
    public String address;
    /**
     * Distance and both coordinates are Strings, so any arithmetic or map use needs parsing by the
     * caller, and text that is not a number will fail there, not here.
     */
    public String distance;
    /**
     * Free text, stored as given.
     */
    public String heal_des;
    public String sterilize_des;
    public String longitude;
    public String latitude;
    public String tel;

    public int getHid() {
        return hid;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getDistance() {
        return distance;
    }

    public String getHeal_des() {
        return heal_des;
    }

    public String getSterilize_des() {
        return sterilize_des;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setHid(int hid) {
        this.hid = hid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setHeal_des(String heal_des) {
        this.heal_des = heal_des;
    }

    public void setSterilize_des(String sterilize_des) {
        this.sterilize_des = sterilize_des;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }
}
