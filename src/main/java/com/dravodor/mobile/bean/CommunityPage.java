/*
 * Holds a guide page's id and name behind plain getters and setters.
 */
package com.dravodor.mobile.bean;

/**
 * A page of a community guide.
 */
public class CommunityPage {
    public int id;
    public String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
