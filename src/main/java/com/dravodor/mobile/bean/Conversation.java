/*
 * Holds one conversation summary: the last message text and time, counters, and a nested UserInfo.
 * Each is a public field with a plain getter and setter.
 */
package com.dravodor.mobile.bean;

public class Conversation {
    public String last_send_message;
    public int last_send_time;
    public int rid;
    public int uid;
    /**
     * No code here changes this count on its own. It changes only through setUnread_num or a
     * direct field write, and it accepts any int, including negatives.
     */
    public int unread_num;
    /**
     * Stays null until set.
     */
    public UserInfo user_info;

    public String getLast_send_message() {
        return last_send_message;
    }

    public int getLast_send_time() {
        return last_send_time;
    }

    public int getRid() {
        return rid;
    }

    public int getUid() {
        return uid;
    }

    public int getUnread_num() {
        return unread_num;
    }

    public UserInfo getUser_info() {
        return user_info;
    }

    public void setLast_send_message(String last_send_message) {
        this.last_send_message = last_send_message;
    }

    public void setLast_send_time(int last_send_time) {
        this.last_send_time = last_send_time;
    }

    public void setRid(int rid) {
        this.rid = rid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setUnread_num(int unread_num) {
        this.unread_num = unread_num;
    }

    public void setUser_info(UserInfo user_info) {
        this.user_info = user_info;
    }
}
