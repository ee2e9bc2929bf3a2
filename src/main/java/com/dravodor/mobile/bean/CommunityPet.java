/*
 * Holds the values describing one pet entry as public fields. Each field has a getter and a setter
 * that read or write it directly, with no checks and no derived values. Because the fields are
 * public, callers can also skip the accessors, and both routes reach the same storage. A field
 * that is never set keeps the Java default: 0 for the int fields and null for the String, UserInfo
 * and List fields.
 */
package com.dravodor.mobile.bean;

import java.util.List;

public class CommunityPet {
    public String appearance;
    /**
     * Holds a reference to a nested object and stays null until set, so code reading its members
     * has to handle null first.
     */
    public UserInfo author_info;
    public String birthday;
    public String cover_image;
    /**
     * An int, so the value must fit between -2147483648 and 2147483647; an unset value reads 0.
     */
    public int created_time;
    public String disposition;
    /**
     * The list reference itself is stored, not a copy, so adding to the list returned by
     * getFile_list changes what this object holds.
     */
    public List<NodeFile> file_list;
    /**
     * Plain ints with no range check; an unset value reads 0, which cannot be told apart from an
     * explicit 0.
     */
    public int gender;
    public int is_sterilize;
    public String location;
    public String name;
    public String other;
    public int pid;
    public String sender_weixin;
    public int status;
    public int tid;
    public String vaccine;

    public String getAppearance() {
        return appearance;
    }

    public UserInfo getAuthor_info() {
        return author_info;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCover_image() {
        return cover_image;
    }

    public int getCreated_time() {
        return created_time;
    }

    public String getDisposition() {
        return disposition;
    }

    public List<NodeFile> getFile_list() {
        return file_list;
    }

    public int getGender() {
        return gender;
    }

    public int getIs_sterilize() {
        return is_sterilize;
    }

    public String getLocation() {
        return location;
    }

    public String getName() {
        return name;
    }

    public String getOther() {
        return other;
    }

    public int getPid() {
        return pid;
    }

    public String getSender_weixin() {
        return sender_weixin;
    }

    public int getStatus() {
        return status;
    }

    public int getTid() {
        return tid;
    }

    public String getVaccine() {
        return vaccine;
    }

    public void setAppearance(String appearance) {
        this.appearance = appearance;
    }

    public void setAuthor_info(UserInfo author_info) {
        this.author_info = author_info;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCover_image(String cover_image) {
        this.cover_image = cover_image;
    }

    public void setCreated_time(int created_time) {
        this.created_time = created_time;
    }

    public void setDisposition(String disposition) {
        this.disposition = disposition;
    }

    /**
     * Keeps the caller's list as is; passing null makes getFile_list return null afterwards.
     */
    public void setFile_list(List<NodeFile> file_list) {
        this.file_list = file_list;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setIs_sterilize(int is_sterilize) {
        this.is_sterilize = is_sterilize;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setSender_weixin(String sender_weixin) {
        this.sender_weixin = sender_weixin;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public void setVaccine(String vaccine) {
        this.vaccine = vaccine;
    }
}
