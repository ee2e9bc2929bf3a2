/*
 * Holds per-product sale settings in public fields with pass-through getters and setters. Three of
 * them, sale_bargain, sale_date and sale_is_option, are Strings, so any reading of them as a flag
 * or a date falls to the caller because this class does no parsing.
 */
package com.dravodor.mobile.bean;

public class ProductParam {
    /**
     * attach_num and period_day are stored as given, and negative values are not rejected.
     */
    public int    attach_num;
    public int    period_day;
    public int    pid;
    public String sale_bargain;
    public String sale_date;
    public String sale_is_option;
    /**
     * sale_limit is a plain int whose default is 0, so an unset limit cannot be told apart from an
     * explicit 0.
     */
    public int    sale_limit;
    /**
     * Holds another product's pid as an int, and nothing here checks that such a product exists.
     */
    public int    sale_related_pid;
    public int    sale_weight;

    public ProductParam() {
    }

    public int getAttach_num() {
        return attach_num;
    }

    public int getPeriod_day() {
        return period_day;
    }

    public int getPid() {
        return pid;
    }

    public String getSale_bargain() {
        return sale_bargain;
    }

    public String getSale_date() {
        return sale_date;
    }

    public String getSale_is_option() {
        return sale_is_option;
    }

    public int getSale_limit() {
        return sale_limit;
    }

    public int getSale_related_pid() {
        return sale_related_pid;
    }

    public int getSale_weight() {
        return sale_weight;
    }

    public void setAttach_num(int attach_num) {
        this.attach_num = attach_num;
    }

    public void setPeriod_day(int period_day) {
        this.period_day = period_day;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setSale_bargain(String sale_bargain) {
        this.sale_bargain = sale_bargain;
    }

    public void setSale_date(String sale_date) {
        this.sale_date = sale_date;
    }

    /**
     * Stores the text as given, including null or an empty string.
     */
    public void setSale_is_option(String sale_is_option) {
        this.sale_is_option = sale_is_option;
    }

    public void setSale_limit(int sale_limit) {
        this.sale_limit = sale_limit;
    }

    public void setSale_related_pid(int sale_related_pid) {
        this.sale_related_pid = sale_related_pid;
    }

    public void setSale_weight(int sale_weight) {
        this.sale_weight = sale_weight;
    }
}
