/*
 * Holds one feed item as public fields with plain getters and setters: int ids, text, a double
 * price and an int count. Nothing is validated or derived.
 */
package com.dravodor.mobile.bean;

public class FeedAdInfo {
    public int aid;
    public String description;
    public String image;
    /**
     * node_id and node_type are separate ints, and nothing here ties one to the other.
     */
    public int node_id;
    public String node_name;
    public int node_type;
    /**
     * A raw String that this class never parses.
     */
    public String param;
    /**
     * A binary double, so decimal amounts are stored approximately.
     */
    public double price;
    /**
     * A plain int that accepts any value; unset, it reads 0.
     */
    public int sell_num;
    public String title;

    public int getAid() {
        return aid;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public int getNode_id() {
        return node_id;
    }

    public String getNode_name() {
        return node_name;
    }

    public int getNode_type() {
        return node_type;
    }

    public String getParam() {
        return param;
    }

    public double getPrice() {
        return price;
    }

    public int getSell_num() {
        return sell_num;
    }

    public String getTitle() {
        return title;
    }

    public void setAid(int aid) {
        this.aid = aid;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setNode_id(int node_id) {
        this.node_id = node_id;
    }

    public void setNode_name(String node_name) {
        this.node_name = node_name;
    }

    public void setNode_type(int node_type) {
        this.node_type = node_type;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setSell_num(int sell_num) {
        this.sell_num = sell_num;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
