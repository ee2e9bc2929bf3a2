/*
 * Stores one knowledge entry as a plain mutable record: integer identifiers, position, weight and
 * creation time, plus a title and a description, each reachable directly or through a getter and
 * setter.
 */
package com.dravodor.mobile.bean;

public class Knowledge {
    public int kid;
    public int cate_id;
    /**
     * pos and weight are plain ints kept as given; this class applies no ordering to them.
     */
    public int pos;
    public String title;
    public String description;
    public int weight;
    public int created_time;
    public int getCate_id() {
        return cate_id;
    }
    public int getCreated_time() {
        return created_time;
    }
    public String getDescription() {
        return description;
    }
    public int getKid() {
        return kid;
    }
    public int getPos() {
        return pos;
    }
    public String getTitle() {
        return title;
    }
    public int getWeight() {
        return weight;
    }
    public void setCate_id(int cate_id) {
        this.cate_id = cate_id;
    }
    public void setCreated_time(int created_time) {
        this.created_time = created_time;
    }
    public void setDescription(String description) {
        this.description = description;
    }
    public void setKid(int kid) {
        this.kid = kid;
    }
    public void setPos(int pos) {
        this.pos = pos;
    }
    public void setTitle(String title) {
        this.title = title;
    }
    public void setWeight(int weight) {
        this.weight = weight;
    }
    
}
