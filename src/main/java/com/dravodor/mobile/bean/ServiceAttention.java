/*
 * Holds one titled item with a description, an aid, an sid and an int weight, in public fields
 * with pass-through getters and setters.
 */
package com.dravodor.mobile.bean;

public class ServiceAttention {
    public int    aid;
    public String description;
    /**
     * sid is a plain int, and nothing here checks that it matches any other object.
     */
    public int    sid;
    public String title;
    /**
     * weight is stored as given. This class does no sorting or ranking by it, and equal weights
     * are allowed.
     */
    public int    weight;

    public ServiceAttention() {
    }

    public int getAid() {
        return aid;
    }

    public String getDescription() {
        return description;
    }

    public int getSid() {
        return sid;
    }

    public String getTitle() {
        return title;
    }

    public int getWeight() {
        return weight;
    }

    public void setAid(int aid) {
        this.aid = aid;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }
}
