/*
 * Holds a single wx_uid string, which is null until set, with one getter and one setter.
 */
package com.dravodor.mobile.bean;

/**
 * Accounts bound to a user.
 */
public class UserAccount {
    public String wx_uid;

    public String getWx_uid() {
        return wx_uid;
    }

    public void setWx_uid(String wx_uid) {
        this.wx_uid = wx_uid;
    }
}
