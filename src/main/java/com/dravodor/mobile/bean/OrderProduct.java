/*
 * Holds one product line of an order: ids, type, name, cover image, chosen options, unit price,
 * count and a selection flag. A copy constructor clones a line field by field; the other methods
 * only read or assign fields.
 */
package com.dravodor.mobile.bean;

/**
 * One product line of an order.
 */
public class OrderProduct {
    public int pid;
    /**
     * opid is a String while pid is an int, so the two are not interchangeable.
     */
    public String opid;
    public int attach_id;
    public int product_type;
    public String product_name;
    public String cover_image;
    /**
     * The chosen options are kept as one String and are not parsed here.
     */
    public String options;
    public double price;
    /**
     * Neither count nor price is checked here, and no line total is computed.
     */
    public int count;
    /**
     * A selection flag kept with the data and copied by the copy constructor.
     */
    public boolean is_select;

    public OrderProduct() {
    }

    /**
     * Every field is a primitive or a String, so the copy shares nothing that can change: setting
     * count on the copy leaves the original untouched. A null argument throws NullPointerException
     * at the first read.
     */
    public OrderProduct(OrderProduct product) {
        this.pid = product.pid;
        this.opid = product.opid;
        this.attach_id = product.attach_id;
        this.product_type = product.product_type;
        this.product_name = product.product_name;
        this.cover_image = product.cover_image;
        this.options = product.options;
        this.price = product.price;
        this.count = product.count;
        this.is_select = product.is_select;
    }

    public int getPid() {
        return pid;
    }

    public String getOpid() {
        return opid;
    }

    public int getAttach_id() {
        return attach_id;
    }

    public int getProduct_type() {
        return product_type;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getCover_image() {
        return cover_image;
    }

    public String getOptions() {
        return options;
    }

    public double getPrice() {
        return price;
    }

    public int getCount() {
        return count;
    }

    public boolean isIs_select() {
        return is_select;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setOpid(String opid) {
        this.opid = opid;
    }

    public void setAttach_id(int attach_id) {
        this.attach_id = attach_id;
    }

    public void setProduct_type(int product_type) {
        this.product_type = product_type;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public void setCover_image(String cover_image) {
        this.cover_image = cover_image;
    }

    public void setOptions(String options) {
        this.options = options;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setIs_select(boolean is_select) {
        this.is_select = is_select;
    }
}
