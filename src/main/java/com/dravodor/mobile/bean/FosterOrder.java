/*
 * Holds one foster order as a mutable record: identifiers and integer state flags, two double
 * amounts, buyer details and optional nested refund, comment and foster sub-records. Fields are
 * public with plain snake_case getters and setters, so nothing is computed, validated or
 * defaulted, and the nested references stay null until assigned.
 */
package com.dravodor.mobile.bean;

public class FosterOrder {
    public int oid;
    public int uid; // 卖家编号
    /**
     * type, status and pay_type are ints whose allowed values are neither defined nor checked in
     * this class.
     */
    public int type;
    public int status; // 订单状态
    /**
     * is_on_refund, is_comment and is_delete are separate ints; this class does not tie them to
     * whether order_refund or order_comment is present.
     */
    public int is_on_refund;
    public int is_comment;
    public int is_delete;
    public int created_time;
    public int pay_type; // 支付方式
    /**
     * Both amounts are doubles stored independently; price_total is not computed from
     * price_express or any other field here.
     */
    public double price_total;
    public double price_express;
    
    public UserInfo buyer_info; // 买家信息
    /**
     * Each of these three sub-records may be null, so callers must check it before reading from
     * it.
     */
    public OrderRefund order_refund;
    public OrderComment order_comment;
    public OrderFoster order_foster;
    
    public UserInfo getBuyer_info() {
        return buyer_info;
    }
    public int getCreated_time() {
        return created_time;
    }
    public int getIs_comment() {
        return is_comment;
    }
    public int getIs_delete() {
        return is_delete;
    }
    public int getIs_on_refund() {
        return is_on_refund;
    }
    public int getOid() {
        return oid;
    }
    public OrderComment getOrder_comment() {
        return order_comment;
    }
    public OrderFoster getOrder_foster() {
        return order_foster;
    }
    public OrderRefund getOrder_refund() {
        return order_refund;
    }
    public int getPay_type() {
        return pay_type;
    }
    public double getPrice_express() {
        return price_express;
    }
    public double getPrice_total() {
        return price_total;
    }
    public int getStatus() {
        return status;
    }
    public int getType() {
        return type;
    }
    public int getUid() {
        return uid;
    }
    public void setBuyer_info(UserInfo buyer_info) {
        this.buyer_info = buyer_info;
    }
    public void setCreated_time(int created_time) {
        this.created_time = created_time;
    }
    public void setIs_comment(int is_comment) {
        this.is_comment = is_comment;
    }
    public void setIs_delete(int is_delete) {
        this.is_delete = is_delete;
    }
    public void setIs_on_refund(int is_on_refund) {
        this.is_on_refund = is_on_refund;
    }
    public void setOid(int oid) {
        this.oid = oid;
    }
    public void setOrder_comment(OrderComment order_comment) {
        this.order_comment = order_comment;
    }
    public void setOrder_foster(OrderFoster order_foster) {
        this.order_foster = order_foster;
    }
    public void setOrder_refund(OrderRefund order_refund) {
        this.order_refund = order_refund;
    }
    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }
    public void setPrice_express(double price_express) {
        this.price_express = price_express;
    }
    public void setPrice_total(double price_total) {
        this.price_total = price_total;
    }
    public void setStatus(int status) {
        this.status = status;
    }
    public void setType(int type) {
        this.type = type;
    }
    public void setUid(int uid) {
        this.uid = uid;
    }
}
