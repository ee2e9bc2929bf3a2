/*
 * Holds one period entry in nine public int fields, among them oid, pid, uid, period_id,
 * period_order, quantity, is_deliver and deliver_date. The getters and setters copy ints in and
 * out with no checks.
 */
package com.dravodor.mobile.bean;

public class ProductOrderPeriod {
    /**
     * deliver_date is an int, unlike String dates elsewhere such as ProductParam.sale_date, and
     * this class fixes no unit for it.
     */
    public int    deliver_date;
    /**
     * is_deliver is an int rather than a boolean, and any int value is accepted.
     */
    public int    is_deliver;
    public int    oid;
    public int    op_did;
    public int    period_id;
    /**
     * period_order and period_id are independent ints, and nothing checks that one fits the other.
     */
    public int    period_order;
    public int    pid;
    public int    quantity;
    public int    uid;

    public ProductOrderPeriod() {
    }

    public int getDeliver_date() {
        return deliver_date;
    }

    public int getIs_deliver() {
        return is_deliver;
    }

    public int getOid() {
        return oid;
    }

    public int getOp_did() {
        return op_did;
    }

    public int getPeriod_id() {
        return period_id;
    }

    public int getPeriod_order() {
        return period_order;
    }

    public int getPid() {
        return pid;
    }

    public int getQuantity() {
        return quantity;
    }

    public int getUid() {
        return uid;
    }

    public void setDeliver_date(int deliver_date) {
        this.deliver_date = deliver_date;
    }

    public void setIs_deliver(int is_deliver) {
        this.is_deliver = is_deliver;
    }

    public void setOid(int oid) {
        this.oid = oid;
    }

    public void setOp_did(int op_did) {
        this.op_did = op_did;
    }

    public void setPeriod_id(int period_id) {
        this.period_id = period_id;
    }

    public void setPeriod_order(int period_order) {
        this.period_order = period_order;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    /**
     * Stores the quantity as given, including zero or negative values.
     */
    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
