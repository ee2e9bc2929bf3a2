package com.dravodor.mobile.bean;

/**
 * A colour choice of a product.
 */
public class ProductColor {
    public String cover_image;
    public String name;
    public int pcid;

    public ProductColor() {
    }

    public String getCover_image() {
        return cover_image;
    }

    public String getName() {
        return name;
    }

    public int getPcid() {
        return pcid;
    }

    public void setCover_image(String cover_image) {
        this.cover_image = cover_image;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPcid(int pcid) {
        this.pcid = pcid;
    }
}
