/*
 * Holds one district entry: two text codes, an int id, an int flag and a name. Each is a public
 * field with a plain getter and setter.
 */
package com.dravodor.mobile.bean;

public class DistrictItem {
    /**
     * Held as Strings, so codes keep any leading zeros or letters exactly as set.
     */
    public String city_code;
    public String district_code;
    public int id;
    /**
     * An int rather than a boolean, with no range check.
     */
    public int is_shop;
    public String name;

    public String getCity_code() {
        return city_code;
    }

    public String getDistrict_code() {
        return district_code;
    }

    public int getId() {
        return id;
    }

    public int getIs_shop() {
        return is_shop;
    }

    public String getName() {
        return name;
    }

    public void setCity_code(String city_code) {
        this.city_code = city_code;
    }

    public void setDistrict_code(String district_code) {
        this.district_code = district_code;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_shop(int is_shop) {
        this.is_shop = is_shop;
    }

    public void setName(String name) {
        this.name = name;
    }
}
