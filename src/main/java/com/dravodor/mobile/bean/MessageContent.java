/*
 * Represents one private message: sender and recipient uids, a type, text or file content, an
 * optional attached node (id, type, title and price), and send and read bookkeeping. The copy
 * constructor takes only the content-bearing fields from another message. The new object therefore
 * starts with a zero id, zero users, zero times, zero status and a zero read flag, which the
 * caller must then set.
 */
package com.dravodor.mobile.bean;

/**
 * 私信Content类
 */
public class MessageContent {
    public int cid; // 私信id
    public int uid;
    public int to_uid;

    public int type;
    public String txt_content;
    public String file_url;
    public int node_id;
    public int node_type;
    public String node_title;
    public String node_price;

    /**
     * send_time is a long while created_time is an int, so the two cannot be assumed to share a
     * unit or range; mixing them needs an explicit conversion.
     */
    public long send_time; //发送时间戳
    public int send_status; //发送状态
    public int created_time; //私信创建时间
    public int is_read;

    /**
     * Leaves every field at its default: zero for numbers and null for strings.
     */
    public MessageContent() {}
    public int getCid() {
        return cid;
    }

    public int getCreated_time() {
        return created_time;
    }

    public String getFile_url() {
        return file_url;
    }

    public int getIs_read() {
        return is_read;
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

    public int getTo_uid() {
        return to_uid;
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

    public void setIs_read(int is_read) {
        this.is_read = is_read;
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

    public void setTo_uid(int to_uid) {
        this.to_uid = to_uid;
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

    /**
     * Copies seven fields from info: type, txt_content, file_url and the four node fields. cid,
     * uid, to_uid, send_time, send_status, created_time and is_read are not copied and stay 0. A
     * null info throws NullPointerException at the first getter call. The strings are shared by
     * reference, which needs no copying because String is immutable.
     */
    public MessageContent(MessageContent info) {
        this.type = info.getType();
        this.txt_content = info.getTxt_content();
        this.file_url = info.getFile_url();
        this.node_id = info.getNode_id();
        this.node_type = info.getNode_type();
        this.node_title = info.getNode_title();
        this.node_price = info.getNode_price();
    }
}
