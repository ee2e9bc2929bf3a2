package com.dravodor.mobile.bean;

/**
 * A purchasable option (spec) of a product.
 */
public class ProductOption {
    public String cover_image;
    public String name;
    public int oid;
    public int period_num;
    public double price;
    public double price_member;
    public int stock;

    public ProductOption() {
    }

    public String getCover_image() {
        return cover_image;
    }

    public String getName() {
        return name;
    }

    public int getOid() {
        return oid;
    }

    public int getPeriod_num() {
        return period_num;
    }

    public double getPrice() {
        return price;
    }

    public double getPrice_member() {
        return price_member;
    }

    public int getStock() {
        return stock;
    }

    public void setCover_image(String cover_image) {
        this.cover_image = cover_image;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOid(int oid) {
        this.oid = oid;
    }

    public void setPeriod_num(int period_num) {
        this.period_num = period_num;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setPrice_member(double price_member) {
        this.price_member = price_member;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }
}
