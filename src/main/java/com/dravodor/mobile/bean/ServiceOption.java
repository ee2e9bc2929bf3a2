/*
 * Holds oid, name, description, cover image and two double prices, all stored as given. It has the
 * same fields as ProductOption, except that it adds a description and has no period_num or stock.
 */
package com.dravodor.mobile.bean;

/**
 * One option of a service.
 */
public class ServiceOption {
    public int oid;
    public String name;
    public String description;
    public String cover_image;
    /**
     * price and price_member sit side by side with no rule linking them, so a member price above
     * the normal price is accepted.
     */
    public double price;
    public double price_member;

    public int getOid() {
        return oid;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getCover_image() {
        return cover_image;
    }

    public double getPrice() {
        return price;
    }

    public double getPrice_member() {
        return price_member;
    }

    public void setOid(int oid) {
        this.oid = oid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setCover_image(String cover_image) {
        this.cover_image = cover_image;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setPrice_member(double price_member) {
        this.price_member = price_member;
    }
}
