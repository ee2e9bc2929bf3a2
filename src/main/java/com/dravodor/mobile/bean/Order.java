/*
 * Holds one order of any kind. Shared fields (id, type, status, payment, amounts, flags, time) sit
 * on the Order itself, and the details for its kind sit in separate nested objects, along with
 * refund, pet, product and parcel data. Code reads getType first and then the matching nested
 * object, since the nested objects for other kinds are not filled. Every method only reads or
 * assigns a field, so no value is derived and no check is made.
 */
package com.dravodor.mobile.bean;

import java.util.List;

/**
 * One order of any kind (type 0 mall, 2/4 services and foster, pets); the part matching its type is set.
 */
public class Order {
    public int oid;
    /**
     * Decides which nested part holds data; for a type 0 order, getOrder_foster may return null,
     * so branch on type before using any nested part.
     */
    public int type;
    public int status;
    public int pay_type;
    /**
     * All three amounts are stored as given; price_total is not recalculated from product_list,
     * price_express or discount_coupon.
     */
    public double price_total;
    public double price_express;
    public double discount_coupon;
    /**
     * Both flags are plain ints; no value range is enforced here.
     */
    public int is_delete;
    public int is_comment;
    /**
     * Held as int, so each value must fit within 2147483647.
     */
    public int created_time;
    /**
     * Each nested part stays null until set; none is created by this class.
     */
    public OrderPet order_pet;
    public OrderMall order_mall;
    public OrderService order_service;
    public OrderFoster order_foster;
    public OrderPeriod order_period;
    public OrderRefund order_refund;
    public PetInfo pet_info;
    /**
     * Both lists start null, so loops over them need a null check.
     */
    public List<OrderProduct> product_list;
    public List<OrderExpress> express_list;

    public int getOid() {
        return oid;
    }

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public int getPay_type() {
        return pay_type;
    }

    public double getPrice_total() {
        return price_total;
    }

    public double getPrice_express() {
        return price_express;
    }

    public double getDiscount_coupon() {
        return discount_coupon;
    }

    public int getIs_delete() {
        return is_delete;
    }

    public int getIs_comment() {
        return is_comment;
    }

    public int getCreated_time() {
        return created_time;
    }

    public OrderPet getOrder_pet() {
        return order_pet;
    }

    public OrderMall getOrder_mall() {
        return order_mall;
    }

    public OrderService getOrder_service() {
        return order_service;
    }

    public OrderFoster getOrder_foster() {
        return order_foster;
    }

    public OrderPeriod getOrder_period() {
        return order_period;
    }

    public OrderRefund getOrder_refund() {
        return order_refund;
    }

    public PetInfo getPet_info() {
        return pet_info;
    }

    public List<OrderProduct> getProduct_list() {
        return product_list;
    }

    public List<OrderExpress> getExpress_list() {
        return express_list;
    }

    public void setOid(int oid) {
        this.oid = oid;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }

    public void setPrice_total(double price_total) {
        this.price_total = price_total;
    }

    public void setPrice_express(double price_express) {
        this.price_express = price_express;
    }

    public void setDiscount_coupon(double discount_coupon) {
        this.discount_coupon = discount_coupon;
    }

    public void setIs_delete(int is_delete) {
        this.is_delete = is_delete;
    }

    public void setIs_comment(int is_comment) {
        this.is_comment = is_comment;
    }

    public void setCreated_time(int created_time) {
        this.created_time = created_time;
    }

    public void setOrder_pet(OrderPet order_pet) {
        this.order_pet = order_pet;
    }

    public void setOrder_mall(OrderMall order_mall) {
        this.order_mall = order_mall;
    }

    public void setOrder_service(OrderService order_service) {
        this.order_service = order_service;
    }

    public void setOrder_foster(OrderFoster order_foster) {
        this.order_foster = order_foster;
    }

    public void setOrder_period(OrderPeriod order_period) {
        this.order_period = order_period;
    }

    public void setOrder_refund(OrderRefund order_refund) {
        this.order_refund = order_refund;
    }

    public void setPet_info(PetInfo pet_info) {
        this.pet_info = pet_info;
    }

    public void setProduct_list(List<OrderProduct> product_list) {
        this.product_list = product_list;
    }

    public void setExpress_list(List<OrderExpress> express_list) {
        this.express_list = express_list;
    }
}
