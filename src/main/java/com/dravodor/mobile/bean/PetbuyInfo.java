/*
 * Holds one record's values as public fields, each paired with a getter and setter that read or
 * write it directly, with no checks or conversion. Callers may use the fields or the accessors
 * interchangeably, because both touch the same storage. PetbuyNote points to an instance through
 * its petbuy_info field.
 */
package com.dravodor.mobile.bean;

public class PetbuyInfo {
    public String age_desc;
    public int    batch_id;
    public String birthday;
    public int    breeder_id;
    public String city_code;
    public String city_name;
    public String cover_image;
    public String description;
    public int    gender;
    public int    last_note_date;
    public int    note_count;
    /**
     * pid, batch_id and breeder_id are plain ints, and this class does not check that they refer
     * to any other object.
     */
    public int    pid;
    /**
     * sell_price is an int, while ProductInfo keeps its price as a double, so moving a value from
     * one to the other needs an explicit conversion.
     */
    public int    sell_price;
    public String species_name;
    public int    status;

    /**
     * Leaves Java's defaults in place: every int is 0 and every String is null. A 0 or null here
     * can therefore mean either a real value or one that was never set.
     */
    public PetbuyInfo() {
    }

    public String getAge_desc() {
        return age_desc;
    }

    public int getBatch_id() {
        return batch_id;
    }

    public String getBirthday() {
        return birthday;
    }

    public int getBreeder_id() {
        return breeder_id;
    }

    public String getCity_code() {
        return city_code;
    }

    public String getCity_name() {
        return city_name;
    }

    public String getCover_image() {
        return cover_image;
    }

    public String getDescription() {
        return description;
    }

    public int getGender() {
        return gender;
    }

    public int getLast_note_date() {
        return last_note_date;
    }

    public int getNote_count() {
        return note_count;
    }

    public int getPid() {
        return pid;
    }

    public int getSell_price() {
        return sell_price;
    }

    public String getSpecies_name() {
        return species_name;
    }

    public int getStatus() {
        return status;
    }

    public void setAge_desc(String age_desc) {
        this.age_desc = age_desc;
    }

    public void setBatch_id(int batch_id) {
        this.batch_id = batch_id;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setBreeder_id(int breeder_id) {
        this.breeder_id = breeder_id;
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

    public void setDescription(String description) {
        this.description = description;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setLast_note_date(int last_note_date) {
        this.last_note_date = last_note_date;
    }

    public void setNote_count(int note_count) {
        this.note_count = note_count;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setSell_price(int sell_price) {
        this.sell_price = sell_price;
    }

    public void setSpecies_name(String species_name) {
        this.species_name = species_name;
    }

    /**
     * Stores whatever int is passed in, and no range of status values is checked.
     */
    public void setStatus(int status) {
        this.status = status;
    }
}
