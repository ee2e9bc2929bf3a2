/*
 * Carries one listing's data in seventeen public fields: location strings, text, int ids, flags, a
 * status, a price and a list of NodeFile photos. Each field has a getter and setter that pass the
 * value through without validation, so callers see exactly what was last written. Direct field
 * writes bypass the setters entirely. A fresh object has null strings, a null list and zero for
 * every number.
 */
package com.dravodor.mobile.bean;

import java.util.List;

public class MatingInfo {
    public String city_code;
    public String city_name;
    public String cover_image;
    /**
     * Stored as an int, which tops out at 2147483647. Multiplying it by 1000 in int arithmetic
     * overflows for any value above 2147483, so widen to long first.
     */
    public int created_time;
    public String introduce;
    /**
     * Both is_delete and is_open are plain ints with no check; any value is kept as given, and the
     * class assigns no meaning to particular numbers.
     */
    public int is_delete;
    public int is_open;
    public String keyword;
    public int mid;
    public String name;
    /**
     * Kept as a String, not a number, so it cannot be compared or sorted numerically without
     * parsing.
     */
    public String pet_age;
    public int pet_id;
    /**
     * Stored and returned as the same list reference the caller supplied, so edits to that list
     * change this object. A listing created without photos leaves it null, not empty.
     */
    public List<NodeFile> photo_list;
    /**
     * Unlike the double prices in MallBargain and MallPack, this price is an int, so setPrice
     * cannot keep a fractional part.
     */
    public int price;
    public String species;
    public int status;
    public int uid;

    public String getCity_code() {
        return city_code;
    }

    public String getCity_name() {
        return city_name;
    }

    public String getCover_image() {
        return cover_image;
    }

    public int getCreated_time() {
        return created_time;
    }

    public String getIntroduce() {
        return introduce;
    }

    public int getIs_delete() {
        return is_delete;
    }

    public int getIs_open() {
        return is_open;
    }

    public String getKeyword() {
        return keyword;
    }

    public int getMid() {
        return mid;
    }

    public String getName() {
        return name;
    }

    public String getPet_age() {
        return pet_age;
    }

    public int getPet_id() {
        return pet_id;
    }

    public List<NodeFile> getPhoto_list() {
        return photo_list;
    }

    public int getPrice() {
        return price;
    }

    public String getSpecies() {
        return species;
    }

    public int getStatus() {
        return status;
    }

    public int getUid() {
        return uid;
    }

    public void setCity_code(String city_code) {
        this.city_code = city_code;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public void setCover_image(String cover_image) {
        this.cover_image = cover_image;
    }

    public void setCreated_time(int created_time) {
        this.created_time = created_time;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public void setIs_delete(int is_delete) {
        this.is_delete = is_delete;
    }

    public void setIs_open(int is_open) {
        this.is_open = is_open;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setMid(int mid) {
        this.mid = mid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPet_age(String pet_age) {
        this.pet_age = pet_age;
    }

    public void setPet_id(int pet_id) {
        this.pet_id = pet_id;
    }

    public void setPhoto_list(List<NodeFile> photo_list) {
        this.photo_list = photo_list;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setSpecies(String species) {
        this.species = species;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
