/*
 * Bundles the five values that identify an attached node in a message: type, id, title, image and
 * price text. It can be built empty and filled by setters, or built in one step by the
 * five-argument constructor.
 */
package com.dravodor.mobile.bean;

/**
 * 私信节点
 */
public class NodeMsg {
    public int node_type;
    public int node_id;
    public String node_title;
    public String node_img;
    public String node_price;

    /**
     * Needed alongside the full constructor, since declaring any constructor removes Java's
     * implicit no-argument one.
     */
    public NodeMsg() {

    }

    public int getNode_id() {
        return node_id;
    }

    public String getNode_img() {
        return node_img;
    }

    public String getNode_price() {
        return node_price;
    }

    public String getNode_title() {
        return node_title;
    }

    public int getNode_type() {
        return node_type;
    }

    public void setNode_id(int node_id) {
        this.node_id = node_id;
    }

    public void setNode_img(String node_img) {
        this.node_img = node_img;
    }

    public void setNode_price(String node_price) {
        this.node_price = node_price;
    }

    public void setNode_title(String node_title) {
        this.node_title = node_title;
    }

    public void setNode_type(int node_type) {
        this.node_type = node_type;
    }

    /**
     * Assigns each argument to the field of the same name, in order. Swapping the node_type and
     * node_id arguments compiles without warning because both are int.
     */
    public NodeMsg(int node_type, int node_id, String node_title, String node_img, String node_price) {
        this.node_type = node_type;
        this.node_id = node_id;
        this.node_title = node_title;
        this.node_img = node_img;
        this.node_price = node_price;
    }
}
