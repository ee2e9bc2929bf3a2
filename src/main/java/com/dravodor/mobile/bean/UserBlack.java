/*
 * Holds an entry id (bid), a user id b_uid and an optional UserInfo for that user. The user id and
 * the UserInfo are set separately and are not checked against each other.
 */
package com.dravodor.mobile.bean;

/**
 * A user on the black list.
 */
public class UserBlack {
    public int bid;
    public int b_uid;
    public UserInfo b_user_info;

    public int getBid() {
        return bid;
    }

    public int getB_uid() {
        return b_uid;
    }

    public UserInfo getB_user_info() {
        return b_user_info;
    }

    public void setBid(int bid) {
        this.bid = bid;
    }

    public void setB_uid(int b_uid) {
        this.b_uid = b_uid;
    }

    public void setB_user_info(UserInfo b_user_info) {
        this.b_user_info = b_user_info;
    }
}
