/*
 * Pairs a nested UserInfo with an int id; both are public fields with plain accessors.
 */
package com.dravodor.mobile.bean;

public class FollowUser {
    public UserInfo f_user_info;
    public int rid;

    public UserInfo getF_user_info() {
        return f_user_info;
    }

    public int getRid() {
        return rid;
    }

    public void setF_user_info(UserInfo f_user_info) {
        this.f_user_info = f_user_info;
    }

    public void setRid(int rid) {
        this.rid = rid;
    }
}
