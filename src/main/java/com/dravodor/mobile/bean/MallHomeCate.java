/*
 * Groups a list of ProductInfo under one category id and name, using public fields and plain
 * accessors.
 */
package com.dravodor.mobile.bean;

import java.util.List;

public class MallHomeCate {
    public int cate_id;
    public String cate_name;
    public List<ProductInfo> product_list;

    public int getCate_id() {
        return cate_id;
    }

    public String getCate_name() {
        return cate_name;
    }

    public List<ProductInfo> getProduct_list() {
        return product_list;
    }

    public void setCate_id(int cate_id) {
        this.cate_id = cate_id;
    }

    public void setCate_name(String cate_name) {
        this.cate_name = cate_name;
    }

    /**
     * Stores the caller's list reference itself, and getProduct_list returns that same reference,
     * so changes made to the list from either side show up in this object. A null list is accepted
     * and stays null.
     */
    public void setProduct_list(List<ProductInfo> product_list) {
        this.product_list = product_list;
    }
}
