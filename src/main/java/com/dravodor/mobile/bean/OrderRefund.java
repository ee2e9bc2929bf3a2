/*
 * Holds a refund request: its status and amount, the reason and images, a failure reason, a return
 * tracking number, refunded foster days and its time.
 */
package com.dravodor.mobile.bean;

/**
 * Refund request of an order.
 */
public class OrderRefund {
    public int status;
    /**
     * Stored as given; it is not checked against any price of the order.
     */
    public double refund_price;
    public String refund_reason;
    /**
     * All images are held in one String; it is not split or parsed here.
     */
    public String refund_images;
    public String fail_reason;
    public String express_number;
    /**
     * A double like OrderFoster.day_count, so half days such as 1.5 survive.
     */
    public double foster_day_count;
    /**
     * Kept as int, so values must fit within 2147483647.
     */
    public int created_time;

    public int getStatus() {
        return status;
    }

    public double getRefund_price() {
        return refund_price;
    }

    public String getRefund_reason() {
        return refund_reason;
    }

    public String getRefund_images() {
        return refund_images;
    }

    public String getFail_reason() {
        return fail_reason;
    }

    public String getExpress_number() {
        return express_number;
    }

    public double getFoster_day_count() {
        return foster_day_count;
    }

    public int getCreated_time() {
        return created_time;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setRefund_price(double refund_price) {
        this.refund_price = refund_price;
    }

    public void setRefund_reason(String refund_reason) {
        this.refund_reason = refund_reason;
    }

    public void setRefund_images(String refund_images) {
        this.refund_images = refund_images;
    }

    public void setFail_reason(String fail_reason) {
        this.fail_reason = fail_reason;
    }

    public void setExpress_number(String express_number) {
        this.express_number = express_number;
    }

    public void setFoster_day_count(double foster_day_count) {
        this.foster_day_count = foster_day_count;
    }

    public void setCreated_time(int created_time) {
        this.created_time = created_time;
    }
}
