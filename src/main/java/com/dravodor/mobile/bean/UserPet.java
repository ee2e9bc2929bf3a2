/*
 * Holds one pet record: its id and owner uid, a name and avatar, a gender, age text, species text,
 * a from_type code, three counts and a birth date split into year, month and day. Values are
 * stored and returned unchanged, and nothing here computes one field from another.
 */
package com.dravodor.mobile.bean;

/**
 * A pet of a user.
 */
public class UserPet {
    public int pid;
    public int uid;
    public String pet_name;
    public String pet_avatar;
    public int pet_gender;
    /**
     * pet_age is a String kept apart from the birth fields, so it is not recomputed when they
     * change and may disagree with them.
     */
    public String pet_age;
    public String pet_species;
    public int from_type;
    /**
     * note_num, post_num and family_num are stored counts; none of them is derived from any list
     * held here.
     */
    public int note_num;
    public int post_num;
    public int family_num;
    /**
     * Year, month and day are separate ints that default to 0, so an unset date reads as 0/0/0.
     * Nothing checks their ranges, so a month of 13, or day 31 in a short month, is kept as given.
     */
    public int birth_year;
    public int birth_month;
    public int birth_day;

    public int getPid() {
        return pid;
    }

    public int getUid() {
        return uid;
    }

    public String getPet_name() {
        return pet_name;
    }

    public String getPet_avatar() {
        return pet_avatar;
    }

    public int getPet_gender() {
        return pet_gender;
    }

    public String getPet_age() {
        return pet_age;
    }

    public String getPet_species() {
        return pet_species;
    }

    public int getFrom_type() {
        return from_type;
    }

    public int getNote_num() {
        return note_num;
    }

    public int getPost_num() {
        return post_num;
    }

    public int getFamily_num() {
        return family_num;
    }

    public int getBirth_year() {
        return birth_year;
    }

    public int getBirth_month() {
        return birth_month;
    }

    public int getBirth_day() {
        return birth_day;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setPet_name(String pet_name) {
        this.pet_name = pet_name;
    }

    public void setPet_avatar(String pet_avatar) {
        this.pet_avatar = pet_avatar;
    }

    public void setPet_gender(int pet_gender) {
        this.pet_gender = pet_gender;
    }

    public void setPet_age(String pet_age) {
        this.pet_age = pet_age;
    }

    public void setPet_species(String pet_species) {
        this.pet_species = pet_species;
    }

    public void setFrom_type(int from_type) {
        this.from_type = from_type;
    }

    public void setNote_num(int note_num) {
        this.note_num = note_num;
    }

    public void setPost_num(int post_num) {
        this.post_num = post_num;
    }

    public void setFamily_num(int family_num) {
        this.family_num = family_num;
    }

    public void setBirth_year(int birth_year) {
        this.birth_year = birth_year;
    }

    public void setBirth_month(int birth_month) {
        this.birth_month = birth_month;
    }

    public void setBirth_day(int birth_day) {
        this.birth_day = birth_day;
    }
}
