/*
 * Keeps the ten values of one pack entry in public fields with matching getters and setters: both
 * prices as doubles, and the flags, ids and counts as ints. Nothing links the fields, so setting
 * price never touches price_origin. No accessor checks ranges, so a negative product_num or a
 * price above price_origin is stored as given.
 */
package com.dravodor.mobile.bean;

public class MallPack {
    public String cover_image;
    public String description;
    /**
     * An int rather than a boolean, so any integer is accepted; the class gives no meaning to
     * particular values.
     */
    public int is_once;
    public String mark;
    public String name;
    public int pid;
    public double price;
    /**
     * Held apart from price and never derived from it. A difference computed from two doubles
     * carries binary rounding, for example 0.3 - 0.1 gives 0.19999999999999998, so round before
     * showing it.
     */
    public double price_origin;
    public int product_id;
    public int product_num;

    public String getCover_image() {
        return cover_image;
    }

    public String getDescription() {
        return description;
    }

    public int getIs_once() {
        return is_once;
    }

    public String getMark() {
        return mark;
    }

    public String getName() {
        return name;
    }

    public int getPid() {
        return pid;
    }

    public double getPrice() {
        return price;
    }

    public double getPrice_origin() {
        return price_origin;
    }

    public int getProduct_id() {
        return product_id;
    }

    public int getProduct_num() {
        return product_num;
    }

    public void setCover_image(String cover_image) {
        this.cover_image = cover_image;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIs_once(int is_once) {
        this.is_once = is_once;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setPrice_origin(double price_origin) {
        this.price_origin = price_origin;
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }

    public void setProduct_num(int product_num) {
        this.product_num = product_num;
    }
}
