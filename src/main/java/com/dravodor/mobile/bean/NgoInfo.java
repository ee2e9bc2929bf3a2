/*
 * Describes one entry with text fields (brief, introduce, contact info, name, city code and city
 * name, cover image), an int id, created time and weight, and a list of NodeDetail items. All
 * eleven fields are public and reached through pass-through getters and setters.
 */
package com.dravodor.mobile.bean;

import java.util.List;

public class NgoInfo {
    public String brief;
    public String city_code;
    public String city_name;
    public String contact_info;
    public String cover_image;
    public int created_time;
    /**
     * The setter keeps the caller's list itself, not a copy, and the getter hands the same list
     * back, so sorting or editing it elsewhere changes this object; it is null until set. Each
     * NodeDetail has its own node_id and weight, but nothing here checks that they match nid or
     * that the list is in weight order.
     */
    public List<NodeDetail> detail_list;
    public String introduce;
    public String name;
    public int nid;
    /**
     * Any int is stored; this class enforces no ordering or range.
     */
    public int weight;

    public String getBrief() {
        return brief;
    }

    public String getCity_code() {
        return city_code;
    }

    public String getCity_name() {
        return city_name;
    }

    public String getContact_info() {
        return contact_info;
    }

    public String getCover_image() {
        return cover_image;
    }

    public int getCreated_time() {
        return created_time;
    }

    public List<NodeDetail> getDetail_list() {
        return detail_list;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getName() {
        return name;
    }

    public int getNid() {
        return nid;
    }

    public int getWeight() {
        return weight;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public void setCity_code(String city_code) {
        this.city_code = city_code;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public void setContact_info(String contact_info) {
        this.contact_info = contact_info;
    }

    public void setCover_image(String cover_image) {
        this.cover_image = cover_image;
    }

    public void setCreated_time(int created_time) {
        this.created_time = created_time;
    }

    public void setDetail_list(List<NodeDetail> detail_list) {
        this.detail_list = detail_list;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNid(int nid) {
        this.nid = nid;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }
}
