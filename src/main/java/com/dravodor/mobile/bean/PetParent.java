/*
 * Describes one parent animal with its species, images, gender, retirement flag, age and status,
 * plus a list of attached files. Fields are public and each accessor only reads or assigns its
 * field, so the two detail images and file_list are kept separately, with nothing merging them.
 */
package com.dravodor.mobile.bean;

import java.util.List;

/**
 * 父母
 *
 */
public class PetParent {

    public int pid; // 父母id

    public String name; // 名字

    public int species_id; // 品种id

    public String species_name; // 品种种类

    public String detail_image_one; // 详细介绍图1

    public String detail_image_two; // 详细介绍图2

    public String cover_image; // 宠物图片

    /**
     * An unset instance holds 0 in gender, is_retire and status, which matches none of their
     * listed codes.
     */
    public int gender; // 1.公 2.母

    public int is_retire; // 是否退役：1：是 2：否

    /**
     * Birthday and age_desc are both Strings set independently; the age is not derived from the
     * birthday here.
     */
    public String birthday; // 生日

    public String age_desc; // 年龄

    public int status; // 1.在售 2.隐藏

    /**
     * Null until set. The getter hands back this same list, so edits made through it change this
     * object.
     */
    public List<NodeFile> file_list;

    public String getAge_desc() {
        return age_desc;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCover_image() {
        return cover_image;
    }

    public String getDetail_image_one() {
        return detail_image_one;
    }

    public String getDetail_image_two() {
        return detail_image_two;
    }

    public List<NodeFile> getFile_list() {
        return file_list;
    }

    public int getGender() {
        return gender;
    }

    public int getIs_retire() {
        return is_retire;
    }

    public String getName() {
        return name;
    }

    public int getPid() {
        return pid;
    }

    public int getSpecies_id() {
        return species_id;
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

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCover_image(String cover_image) {
        this.cover_image = cover_image;
    }

    public void setDetail_image_one(String detail_image_one) {
        this.detail_image_one = detail_image_one;
    }

    public void setDetail_image_two(String detail_image_two) {
        this.detail_image_two = detail_image_two;
    }

    /**
     * Stores the list reference it is given, without copying, so later edits by the caller are
     * seen here.
     */
    public void setFile_list(List<NodeFile> file_list) {
        this.file_list = file_list;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setIs_retire(int is_retire) {
        this.is_retire = is_retire;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setSpecies_id(int species_id) {
        this.species_id = species_id;
    }

    public void setSpecies_name(String species_name) {
        this.species_name = species_name;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
