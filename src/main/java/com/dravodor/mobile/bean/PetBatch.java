/*
 * Holds one batch record as public fields, each paired with a plain getter and setter that read or
 * assign it with no checks or side effects. Accessor names keep the field's underscore, so
 * JavaBeans introspection reports properties such as cover_image and created_time. Parent and
 * schedule links are stored as bare int ids, not as objects.
 */
package com.dravodor.mobile.bean;

/**
 * 宠物批次
 *
 */
public class PetBatch {
    public int bid;

    public String cover_image;//批次图片

    public String birthday;

    /**
     * Stored as an int, unlike birthday, which is a String; nothing here converts between the two
     * forms.
     */
    public int created_time;

    public String description;

    public int last_note_date;

    public int note_count;

    public int schedule_id;

    public String species_name;

    /**
     * father_id, mother_id and schedule_id are independent ints. An unset instance holds 0 in
     * each, and nothing here checks that an id refers to anything.
     */
    public int father_id;

    public int mother_id;

    public int status;

    /**
     * cat_count and note_count are stored as given; neither is derived from or checked against
     * other fields.
     */
    public int cat_count;

    public int breeder_id;

    public int getBid() {
        return bid;
    }

    public String getBirthday() {
        return birthday;
    }

    public int getBreeder_id() {
        return breeder_id;
    }

    public int getCat_count() {
        return cat_count;
    }

    public String getCover_image() {
        return cover_image;
    }

    public int getCreated_time() {
        return created_time;
    }

    public String getDescription() {
        return description;
    }

    public int getFather_id() {
        return father_id;
    }

    public int getLast_note_date() {
        return last_note_date;
    }

    public int getMother_id() {
        return mother_id;
    }

    public int getNote_count() {
        return note_count;
    }

    public int getSchedule_id() {
        return schedule_id;
    }

    public String getSpecies_name() {
        return species_name;
    }

    public int getStatus() {
        return status;
    }


    public void setBid(int bid) {
        this.bid = bid;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setBreeder_id(int breeder_id) {
        this.breeder_id = breeder_id;
    }

    public void setCat_count(int cat_count) {
        this.cat_count = cat_count;
    }

    public void setCover_image(String cover_image) {
        this.cover_image = cover_image;
    }

    public void setCreated_time(int created_time) {
        this.created_time = created_time;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFather_id(int father_id) {
        this.father_id = father_id;
    }

    public void setLast_note_date(int last_note_date) {
        this.last_note_date = last_note_date;
    }

    public void setMother_id(int mother_id) {
        this.mother_id = mother_id;
    }

    public void setNote_count(int note_count) {
        this.note_count = note_count;
    }

    public void setSchedule_id(int schedule_id) {
        this.schedule_id = schedule_id;
    }

    public void setSpecies_name(String species_name) {
        this.species_name = species_name;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
