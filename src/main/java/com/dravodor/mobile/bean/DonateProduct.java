/*
 * Holds one product entry as public fields with plain getters and setters. Every field starts at
 * the Java default except cart_select, which starts true. Prices, discount and score are stored as
 * given and never derived from one another.
 */
package com.dravodor.mobile.bean;

public class DonateProduct {
    public String author_name;
    public int buyer_donate_to_id;
    public int buyer_uid;
    public int cate_id;
    public int cate_sub_id;
    public String cover_image;
    /**
     * Held as a String even though the prices are doubles. It is not parsed or recomputed from
     * price and price_origin, so price 80 with price_origin 100 leaves discount at whatever text
     * was set.
     */
    public String discount;
    public int donate_to_id;
    public int donate_uid;
    public String name;
    public int pid;
    /**
     * The three double amounts are independent, and no total such as price plus service_price is
     * computed here. Binary doubles store decimal amounts approximately.
     */
    public double price;
    public double price_origin;
    /**
     * Kept as text, so no numeric comparison is made on it here.
     */
    public String score;
    public double service_price;
    public int staleness;
    public int status;
    /**
     * A single String that this class does not split.
     */
    public String tags;
    /**
     * The only field with an initial value, so a new instance starts selected. Code has to call
     * setCart_select(false) to clear it.
     */
    public boolean cart_select=true;

    public String getAuthor_name() {
        return author_name;
    }

    public int getBuyer_donate_to_id() {
        return buyer_donate_to_id;
    }

    public int getBuyer_uid() {
        return buyer_uid;
    }

    public int getCate_id() {
        return cate_id;
    }

    public int getCate_sub_id() {
        return cate_sub_id;
    }

    public String getCover_image() {
        return cover_image;
    }

    public String getDiscount() {
        return discount;
    }

    public int getDonate_to_id() {
        return donate_to_id;
    }

    public int getDonate_uid() {
        return donate_uid;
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

    public String getScore() {
        return score;
    }

    public double getService_price() {
        return service_price;
    }

    public int getStaleness() {
        return staleness;
    }

    public int getStatus() {
        return status;
    }

    public String getTags() {
        return tags;
    }

    /**
     * Uses the is prefix that the JavaBean convention gives boolean getters.
     */
    public boolean isCart_select() {
        return cart_select;
    }

    public void setAuthor_name(String author_name) {
        this.author_name = author_name;
    }

    public void setBuyer_donate_to_id(int buyer_donate_to_id) {
        this.buyer_donate_to_id = buyer_donate_to_id;
    }

    public void setBuyer_uid(int buyer_uid) {
        this.buyer_uid = buyer_uid;
    }

    public void setCart_select(boolean cart_select) {
        this.cart_select = cart_select;
    }

    public void setCate_id(int cate_id) {
        this.cate_id = cate_id;
    }

    public void setCate_sub_id(int cate_sub_id) {
        this.cate_sub_id = cate_sub_id;
    }

    public void setCover_image(String cover_image) {
        this.cover_image = cover_image;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setDonate_to_id(int donate_to_id) {
        this.donate_to_id = donate_to_id;
    }

    public void setDonate_uid(int donate_uid) {
        this.donate_uid = donate_uid;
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

    public void setScore(String score) {
        this.score = score;
    }

    public void setService_price(double service_price) {
        this.service_price = service_price;
    }

    public void setStaleness(int staleness) {
        this.staleness = staleness;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }
}
