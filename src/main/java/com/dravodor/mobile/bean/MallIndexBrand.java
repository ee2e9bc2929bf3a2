/*
 * Holds one home-page brand product: id, type, texts, cover image and two prices.
 */
package com.dravodor.mobile.bean;

/**
 * A brand product on the mall home page.
 */
public class MallIndexBrand {
    /**
     * pid and type have getters but no setters; as public fields they can still be assigned
     * directly.
     */
    public int pid;
    public int type;
    public String title;
    public String description;
    public String cover_image;
    public String sell_des;
    /**
     * Both prices are doubles held as given; this class computes no relation between the normal
     * and member price.
     */
    public double price;
    public double price_member;

    public int getPid() {
        return pid;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getCover_image() {
        return cover_image;
    }

    public String getSell_des() {
        return sell_des;
    }

    public double getPrice() {
        return price;
    }

    public double getPrice_member() {
        return price_member;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setCover_image(String cover_image) {
        this.cover_image = cover_image;
    }

    public void setSell_des(String sell_des) {
        this.sell_des = sell_des;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setPrice_member(double price_member) {
        this.price_member = price_member;
    }
}
