/*
 * Describes one notification in twelve public fields. It records the recipient uid, the sender's
 * from_uid plus an embedded from_user_info, and a type. It also holds the node it refers to
 * (node_id, node_id_sel and node_type) and text in content, quote and param. The getters and
 * setters neither validate the fields nor link them to each other.
 */
package com.dravodor.mobile.bean;

public class Notification {

    public String content;
    public int created_time;
    public int from_uid;
    /**
     * Stored by reference and independent of from_uid; setting one leaves the other unchanged, and
     * it stays null until set even when from_uid is nonzero.
     */
    public UserInfo from_user_info;
    public int nid;
    public int node_id;
    /**
     * A second node id kept apart from node_id. Both are ints that default to 0, so an unset value
     * reads the same as an id of 0.
     */
    public int node_id_sel;
    public int node_type;
    /**
     * A plain String that this class never parses; any structure in it is up to the code that
     * reads it.
     */
    public String param;
    public String quote;
    public int type;
    public int uid;

    public String getContent() {
        return content;
    }

    public int getCreated_time() {
        return created_time;
    }

    public int getFrom_uid() {
        return from_uid;
    }

    public UserInfo getFrom_user_info() {
        return from_user_info;
    }

    public int getNid() {
        return nid;
    }

    public int getNode_id() {
        return node_id;
    }

    public int getNode_id_sel() {
        return node_id_sel;
    }

    public int getNode_type() {
        return node_type;
    }

    public String getParam() {
        return param;
    }

    public String getQuote() {
        return quote;
    }

    public int getType() {
        return type;
    }

    public int getUid() {
        return uid;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreated_time(int created_time) {
        this.created_time = created_time;
    }

    public void setFrom_uid(int from_uid) {
        this.from_uid = from_uid;
    }

    public void setFrom_user_info(UserInfo from_user_info) {
        this.from_user_info = from_user_info;
    }

    public void setNid(int nid) {
        this.nid = nid;
    }

    public void setNode_id(int node_id) {
        this.node_id = node_id;
    }

    public void setNode_id_sel(int node_id_sel) {
        this.node_id_sel = node_id_sel;
    }

    public void setNode_type(int node_type) {
        this.node_type = node_type;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public void setQuote(String quote) {
        this.quote = quote;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
