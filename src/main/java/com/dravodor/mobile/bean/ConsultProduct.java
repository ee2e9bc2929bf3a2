/*
 * Holds a product's int identifiers, text and two prices as public fields with direct getters and
 * setters. Nothing is checked or computed, and until set the ints read 0 and the strings read
 * null.
 */
package com.dravodor.mobile.bean;

public class ConsultProduct {
    public int cid;
    public String cover_image;
    public int cpid;
    /**
     * An int, so an unset time reads 0 rather than being marked as absent.
     */
    public int created_time;
    public String description;
    public String name;
    public int pid;
    /**
     * Both prices are binary doubles, so a decimal amount such as 0.1 is stored approximately.
     * Nothing here links price to price_member or keeps either one at or above zero.
     */
    public double price;
    public double price_member;
    public int rid;

    public int getCid() {
        return cid;
    }

    public String getCover_image() {
        return cover_image;
    }

    public int getCpid() {
        return cpid;
    }

    public int getCreated_time() {
        return created_time;
    }

    public String getDescription() {
        return description;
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

    public double getPrice_member() {
        return price_member;
    }

    public int getRid() {
        return rid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public void setCover_image(String cover_image) {
        this.cover_image = cover_image;
    }

    public void setCpid(int cpid) {
        this.cpid = cpid;
    }

    public void setCreated_time(int created_time) {
        this.created_time = created_time;
    }

    public void setDescription(String description) {
        this.description = description;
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

    public void setPrice_member(double price_member) {
        this.price_member = price_member;
    }

    public void setRid(int rid) {
        this.rid = rid;
    }
}
