/*
 * Holds coupon values as public fields with plain getters and setters. It stores numbers and text
 * only. It computes no discount, checks no expiry or minimum price, and enforces no relation
 * between fields, so none of those checks happen in this class.
 */
package com.dravodor.mobile.bean;

public class CouponInfo {
    public int cid;
    public int cuid;
    public String description;
    /**
     * A plain int that accepts any value; nothing here applies it to a price.
     */
    public int discount;
    /**
     * Stored only. Nothing here compares it with the current time, and an unset value reads 0.
     */
    public int expire_time;
    /**
     * An int with no link to discount; for example, discount 10 with limit_price 5 is accepted as
     * given.
     */
    public int limit_price;
    public int mall_cate_id;
    public int mall_type;
    public String name;
    /**
     * Kept as a single String that this class never splits or parses.
     */
    public String node_ids;
    public int reward_points;
    public int type;

    public int getCid() {
        return cid;
    }

    public int getCuid() {
        return cuid;
    }

    public String getDescription() {
        return description;
    }

    public int getDiscount() {
        return discount;
    }

    public int getExpire_time() {
        return expire_time;
    }

    public int getLimit_price() {
        return limit_price;
    }

    public int getMall_cate_id() {
        return mall_cate_id;
    }

    public int getMall_type() {
        return mall_type;
    }

    public String getName() {
        return name;
    }

    public String getNode_ids() {
        return node_ids;
    }

    public int getReward_points() {
        return reward_points;
    }

    public int getType() {
        return type;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public void setCuid(int cuid) {
        this.cuid = cuid;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public void setExpire_time(int expire_time) {
        this.expire_time = expire_time;
    }

    public void setLimit_price(int limit_price) {
        this.limit_price = limit_price;
    }

    public void setMall_cate_id(int mall_cate_id) {
        this.mall_cate_id = mall_cate_id;
    }

    public void setMall_type(int mall_type) {
        this.mall_type = mall_type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNode_ids(String node_ids) {
        this.node_ids = node_ids;
    }

    public void setReward_points(int reward_points) {
        this.reward_points = reward_points;
    }

    public void setType(int type) {
        this.type = type;
    }
}
