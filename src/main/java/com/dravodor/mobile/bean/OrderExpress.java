/*
 * Holds one parcel of an order: its id, carrier name and tracking number, plus its tracking
 * entries.
 */
package com.dravodor.mobile.bean;

import java.util.List;

/**
 * One parcel of an order and its tracking entries.
 */
public class OrderExpress {
    public int oeid;
    public String express_com;
    /**
     * A String, so no format is checked here.
     */
    public String express_number;
    /**
     * Null until set; a parcel without entries may hold null rather than an empty list.
     */
    public List<OrderExpressItem> express_detail_list;

    public int getOeid() {
        return oeid;
    }

    public String getExpress_com() {
        return express_com;
    }

    public String getExpress_number() {
        return express_number;
    }

    public List<OrderExpressItem> getExpress_detail_list() {
        return express_detail_list;
    }

    public void setOeid(int oeid) {
        this.oeid = oeid;
    }

    public void setExpress_com(String express_com) {
        this.express_com = express_com;
    }

    public void setExpress_number(String express_number) {
        this.express_number = express_number;
    }

    public void setExpress_detail_list(List<OrderExpressItem> express_detail_list) {
        this.express_detail_list = express_detail_list;
    }
}
