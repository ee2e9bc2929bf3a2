/*
 * Holds the two code strings and an integer status of one entry in OrderService's code_list. The
 * fields start as null, null and 0, and change only through the public fields or the setters.
 */
package com.dravodor.mobile.bean;

/**
 * One service code of a service order.
 */
public class OrderServiceCode {
    public String code_one;
    public String code_two;
    public int status;

    public String getCode_one() {
        return code_one;
    }

    public String getCode_two() {
        return code_two;
    }

    public int getStatus() {
        return status;
    }

    public void setCode_one(String code_one) {
        this.code_one = code_one;
    }

    public void setCode_two(String code_two) {
        this.code_two = code_two;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
