package com.dravodor.mobile.bean;

/**
 * A product line of an order, as the order detail and refund screens read it.
 */
public class OrderProduct {
    public int attach_id;
    public int count;
    public String cover_image;
    public boolean is_select;
    public int opid;
    public String options;
    public int pid;
    public double price;
    public String product_name;
    public int product_type;

    public OrderProduct() {
    }

    public OrderProduct(OrderProduct other) {
        this.attach_id = other.attach_id;
        this.count = other.count;
        this.cover_image = other.cover_image;
        this.is_select = other.is_select;
        this.opid = other.opid;
        this.options = other.options;
        this.pid = other.pid;
        this.price = other.price;
        this.product_name = other.product_name;
        this.product_type = other.product_type;
    }

    public int getAttach_id() {
        return attach_id;
    }

    public int getCount() {
        return count;
    }

    public String getCover_image() {
        return cover_image;
    }

    public boolean isIs_select() {
        return is_select;
    }

    public int getOpid() {
        return opid;
    }

    public String getOptions() {
        return options;
    }

    public int getPid() {
        return pid;
    }

    public double getPrice() {
        return price;
    }

    public String getProduct_name() {
        return product_name;
    }

    public int getProduct_type() {
        return product_type;
    }

    public void setAttach_id(int attach_id) {
        this.attach_id = attach_id;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCover_image(String cover_image) {
        this.cover_image = cover_image;
    }

    public void setIs_select(boolean is_select) {
        this.is_select = is_select;
    }

    public void setOpid(int opid) {
        this.opid = opid;
    }

    public void setOptions(String options) {
        this.options = options;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public void setProduct_type(int product_type) {
        this.product_type = product_type;
    }
}
