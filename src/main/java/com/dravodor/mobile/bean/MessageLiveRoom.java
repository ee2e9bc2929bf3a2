/*
 * Holds one message in sixteen public fields with pass-through getters and setters. It has the
 * content, node, send and read fields also found in MessageContent, except to_uid, plus lid,
 * nickname and is_authority. There is no explicit or copy constructor, so every field must be set
 * one at a time after creation.
 */
package com.dravodor.mobile.bean;

public class MessageLiveRoom {
    public int cid;
    public int created_time;
    public String file_url;
    /**
     * Any int is accepted; the class attaches no meaning to its values.
     */
    public int is_authority;
    public int is_read;
    public int lid;
    public String nickname;
    public int node_id;
    /**
     * A String here, as in MessageContent, so it keeps whatever text was given; turning it into a
     * number for arithmetic needs parsing that may fail.
     */
    public String node_price;
    public String node_title;
    public int node_type;
    public int send_status;
    /**
     * A long, while created_time is an int. An int holds at most 2147483647, so a millisecond
     * value must stay in this long field or lose data when narrowed.
     */
    public long send_time;
    public String txt_content;
    public int type;
    public int uid;

    public int getCid() {
        return cid;
    }

    public int getCreated_time() {
        return created_time;
    }

    public String getFile_url() {
        return file_url;
    }

    public int getIs_authority() {
        return is_authority;
    }

    public int getIs_read() {
        return is_read;
    }

    public int getLid() {
        return lid;
    }

    public String getNickname() {
        return nickname;
    }

    public int getNode_id() {
        return node_id;
    }

    public String getNode_price() {
        return node_price;
    }

    public String getNode_title() {
        return node_title;
    }

    public int getNode_type() {
        return node_type;
    }

    public int getSend_status() {
        return send_status;
    }

    public long getSend_time() {
        return send_time;
    }

    public String getTxt_content() {
        return txt_content;
    }

    public int getType() {
        return type;
    }

    public int getUid() {
        return uid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public void setCreated_time(int created_time) {
        this.created_time = created_time;
    }

    public void setFile_url(String file_url) {
        this.file_url = file_url;
    }

    public void setIs_authority(int is_authority) {
        this.is_authority = is_authority;
    }

    public void setIs_read(int is_read) {
        this.is_read = is_read;
    }

    public void setLid(int lid) {
        this.lid = lid;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setNode_id(int node_id) {
        this.node_id = node_id;
    }

    public void setNode_price(String node_price) {
        this.node_price = node_price;
    }

    public void setNode_title(String node_title) {
        this.node_title = node_title;
    }

    public void setNode_type(int node_type) {
        this.node_type = node_type;
    }

    public void setSend_status(int send_status) {
        this.send_status = send_status;
    }

    public void setSend_time(long send_time) {
        this.send_time = send_time;
    }

    public void setTxt_content(String txt_content) {
        this.txt_content = txt_content;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
