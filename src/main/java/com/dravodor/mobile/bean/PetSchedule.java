/*
 * Holds one breeding schedule whose parents are given twice: as int ids and as nested PetParent
 * objects. Setters assign only their own field, so the ids and objects can drift apart unless
 * callers set both.
 */
package com.dravodor.mobile.bean;

/**
 * 繁育日程
 *
 */
public class PetSchedule {

    public int sid; // 日程id

    public String species_des; // 品种介绍

    public String birth_des;

    /**
     * The expected date is kept as a String; nothing here parses or checks it.
     */
    public String birth_date; // 预计出生时间

    /**
     * Plain int; a fresh instance holds 0, outside the listed codes 1 to 4.
     */
    public int status; //  1.预计怀孕 2.怀孕中 3.已生产 4.取消

    public int breeder_id;

    public int father_id; // 父亲id

    /**
     * Null until set. setFather_info does not update father_id, and setMother_info likewise leaves
     * mother_id alone.
     */
    public PetParent father_info; // 父亲信息

    public int mother_id; // 母亲id

    public PetParent mother_info; // 母亲信息

    public String getBirth_date() {
        return birth_date;
    }

    public String getBirth_des() {
        return birth_des;
    }

    public int getBreeder_id() {
        return breeder_id;
    }

    public int getFather_id() {
        return father_id;
    }

    public PetParent getFather_info() {
        return father_info;
    }

    public int getMother_id() {
        return mother_id;
    }

    public PetParent getMother_info() {
        return mother_info;
    }

    public int getSid() {
        return sid;
    }

    public String getSpecies_des() {
        return species_des;
    }

    public int getStatus() {
        return status;
    }

    public void setBirth_date(String birth_date) {
        this.birth_date = birth_date;
    }

    public void setBirth_des(String birth_des) {
        this.birth_des = birth_des;
    }

    public void setBreeder_id(int breeder_id) {
        this.breeder_id = breeder_id;
    }

    public void setFather_id(int father_id) {
        this.father_id = father_id;
    }

    /**
     * Stores the object reference it is given, so later changes to that PetParent show through
     * getFather_info.
     */
    public void setFather_info(PetParent father_info) {
        this.father_info = father_info;
    }

    public void setMother_id(int mother_id) {
        this.mother_id = mother_id;
    }

    public void setMother_info(PetParent mother_info) {
        this.mother_info = mother_info;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public void setSpecies_des(String species_des) {
        this.species_des = species_des;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
