/*
 * Holds one note's values as public fields with matching getters and setters, and nests a
 * PetbuyInfo and a list of NodeFile objects. The accessors pass references straight through, so
 * the list and the nested PetbuyInfo are shared with whoever set or read them rather than copied.
 * Nothing here ties breeder_id to the breeder_id inside petbuy_info, so the two can disagree.
 */
package com.dravodor.mobile.bean;

import java.util.List;

public class PetbuyNote {
    public int                 breeder_id;
    public String              content;
    public int                 created_time;
    /**
     * Stays null until set, so an absent list and an empty list are separate states that callers
     * must each handle.
     */
    public List<NodeFile>      file_list;
    /**
     * is_video is an int rather than a boolean, and this class does not limit it to particular
     * values.
     */
    public int                 is_video;
    public int                 nid;
    public int                 node_id;
    public int                 node_type;
    /**
     * The String note_date sits beside the int note_date_stamp, and the class does nothing to keep
     * the two in agreement.
     */
    public String              note_date;
    public int                 note_date_stamp;
    public String              pet_age;
    public PetbuyInfo          petbuy_info;
    public int                 type;

    public PetbuyNote() {
    }

    public int getBreeder_id() {
        return breeder_id;
    }

    public String getContent() {
        return content;
    }

    public int getCreated_time() {
        return created_time;
    }

    /**
     * Returns the stored list itself, so adding or removing elements through the result changes
     * this note's list.
     */
    public List<NodeFile> getFile_list() {
        return file_list;
    }

    public int getIs_video() {
        return is_video;
    }

    public int getNid() {
        return nid;
    }

    public int getNode_id() {
        return node_id;
    }

    public int getNode_type() {
        return node_type;
    }

    public String getNote_date() {
        return note_date;
    }

    public int getNote_date_stamp() {
        return note_date_stamp;
    }

    public String getPet_age() {
        return pet_age;
    }

    /**
     * Returns null when no info was set, so callers reading nested fields must check for that
     * first.
     */
    public PetbuyInfo getPetbuy_info() {
        return petbuy_info;
    }

    public int getType() {
        return type;
    }

    public void setBreeder_id(int breeder_id) {
        this.breeder_id = breeder_id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreated_time(int created_time) {
        this.created_time = created_time;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show
     * through this note.
     */
    public void setFile_list(List<NodeFile> file_list) {
        this.file_list = file_list;
    }

    public void setIs_video(int is_video) {
        this.is_video = is_video;
    }

    public void setNid(int nid) {
        this.nid = nid;
    }

    public void setNode_id(int node_id) {
        this.node_id = node_id;
    }

    public void setNode_type(int node_type) {
        this.node_type = node_type;
    }

    public void setNote_date(String note_date) {
        this.note_date = note_date;
    }

    public void setNote_date_stamp(int note_date_stamp) {
        this.note_date_stamp = note_date_stamp;
    }

    public void setPet_age(String pet_age) {
        this.pet_age = pet_age;
    }

    public void setPetbuy_info(PetbuyInfo petbuy_info) {
        this.petbuy_info = petbuy_info;
    }

    public void setType(int type) {
        this.type = type;
    }
}
