/*
 * Groups a list of ProductBargain entries with one ProductInfo and one ProductParam. All three are
 * stored and returned by reference, so changes made through a getter's result show in this item.
 */
package com.dravodor.mobile.bean;

import java.util.List;

/**
 * Each of the three parts is null after construction until its setter runs or its field is
 * assigned. Each part type has its own pid, and nothing here checks that those match.
 */
public class ProductBargainItem {
    public List<ProductBargain> bargain_list;
    public ProductInfo          product_info;
    public ProductParam         product_param;

    public ProductBargainItem() {
    }

    public List<ProductBargain> getBargain_list() {
        return bargain_list;
    }

    public ProductInfo getProduct_info() {
        return product_info;
    }

    public ProductParam getProduct_param() {
        return product_param;
    }

    public void setBargain_list(List<ProductBargain> bargain_list) {
        this.bargain_list = bargain_list;
    }

    public void setProduct_info(ProductInfo product_info) {
        this.product_info = product_info;
    }

    public void setProduct_param(ProductParam product_param) {
        this.product_param = product_param;
    }
}
