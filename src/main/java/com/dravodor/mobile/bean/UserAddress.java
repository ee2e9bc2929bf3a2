/*
 * Holds one address entry with its own id (aid), the owner's uid, a contact name and phone, city
 * and district codes, a district name and a detail line. All values are stored as given, with no
 * validation or formatting of the phone or the codes.
 */
package com.dravodor.mobile.bean;

/**
 * A delivery address of a user.
 */
public class UserAddress {
    public int aid;
    /**
     * uid ties the address to a user, but it is only an int and stays 0 until set.
     */
    public int uid;
    public String contact_name;
    public String contact_tel;
    public String city_code;
    /**
     * district_code and district_name are set separately, so nothing here keeps them matching each
     * other or the city_code.
     */
    public String district_code;
    public String district_name;
    public String address_detail;

    public int getAid() {
        return aid;
    }

    public int getUid() {
        return uid;
    }

    public String getContact_name() {
        return contact_name;
    }

    public String getContact_tel() {
        return contact_tel;
    }

    public String getCity_code() {
        return city_code;
    }

    public String getDistrict_code() {
        return district_code;
    }

    public String getDistrict_name() {
        return district_name;
    }

    public String getAddress_detail() {
        return address_detail;
    }

    public void setAid(int aid) {
        this.aid = aid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setContact_name(String contact_name) {
        this.contact_name = contact_name;
    }

    public void setContact_tel(String contact_tel) {
        this.contact_tel = contact_tel;
    }

    public void setCity_code(String city_code) {
        this.city_code = city_code;
    }

    public void setDistrict_code(String district_code) {
        this.district_code = district_code;
    }

    public void setDistrict_name(String district_name) {
        this.district_name = district_name;
    }

    public void setAddress_detail(String address_detail) {
        this.address_detail = address_detail;
    }
}
