/*
 * Holds a numeric code and a message text. return_code is 0 until set, which is not the success
 * value, and return_info may be null.
 */
package com.dravodor.mobile.bean;

/**
 * The plain answer of the backend: return_code (1000 = success) and return_info.
 */
public class SimpleReturn {
    public int return_code;
    public String return_info;

    public int getReturn_code() {
        return return_code;
    }

    public String getReturn_info() {
        return return_info;
    }

    public void setReturn_code(int return_code) {
        this.return_code = return_code;
    }

    public void setReturn_info(String return_info) {
        this.return_info = return_info;
    }
}
