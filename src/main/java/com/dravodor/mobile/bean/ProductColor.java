/*
 * Holds a colour entry's pcid, name and cover image string, all public and also reachable through
 * getters and setters. There are no checks and no derived values.
 */
package com.dravodor.mobile.bean;

/**
 * One colour of a product.
 */
public class ProductColor {
    public int pcid;
    public String name;
    public String cover_image;

    public int getPcid() {
        return pcid;
    }

    public String getName() {
        return name;
    }

    public String getCover_image() {
        return cover_image;
    }

    public void setPcid(int pcid) {
        this.pcid = pcid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCover_image(String cover_image) {
        this.cover_image = cover_image;
    }
}
