/*
 * Holds one scheduled delivery: its id, its place in the series, its date and its delivery status.
 */
package com.dravodor.mobile.bean;

/**
 * One delivery of a periodic order.
 */
public class OrderPeriodSchedule {
    public int op_sid;
    /**
     * Not checked against OrderPeriod.period_num in this class.
     */
    public int period_order;
    /**
     * The date is an int, not a String, so it must fit within 2147483647.
     */
    public int deliver_date;
    public int express_status;

    public int getOp_sid() {
        return op_sid;
    }

    public int getPeriod_order() {
        return period_order;
    }

    public int getDeliver_date() {
        return deliver_date;
    }

    public int getExpress_status() {
        return express_status;
    }

    public void setOp_sid(int op_sid) {
        this.op_sid = op_sid;
    }

    public void setPeriod_order(int period_order) {
        this.period_order = period_order;
    }

    public void setDeliver_date(int deliver_date) {
        this.deliver_date = deliver_date;
    }

    public void setExpress_status(int express_status) {
        this.express_status = express_status;
    }
}
