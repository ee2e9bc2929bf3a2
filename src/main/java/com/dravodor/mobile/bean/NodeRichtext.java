/*
 * Stores one rich text item in ten public fields: rid, uid, a type, the node_id and node_type it
 * belongs to, a created time, text content, an image URL, and a video URL with an int length.
 * Getters and setters pass values straight through. Nothing requires that only one of content,
 * img_url and video_url be set.
 */
package com.dravodor.mobile.bean;

public class NodeRichtext {
    public String content;
    public int created_time;
    public String img_url;
    /**
     * node_id, node_type and type have independent setters, and updating one never changes
     * another, so a caller moving this item to a different node must set both node fields.
     */
    public int node_id;
    public int node_type;
    public int rid;
    public int type;
    public int uid;
    /**
     * Stored as an int with no unit recorded here; the default 0 means unset and cannot be told
     * apart from an actual zero.
     */
    public int video_length;
    public String video_url;

    public String getContent() {
        return content;
    }

    public int getCreated_time() {
        return created_time;
    }

    public String getImg_url() {
        return img_url;
    }

    public int getNode_id() {
        return node_id;
    }

    public int getNode_type() {
        return node_type;
    }

    public int getRid() {
        return rid;
    }

    public int getType() {
        return type;
    }

    public int getUid() {
        return uid;
    }

    public int getVideo_length() {
        return video_length;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreated_time(int created_time) {
        this.created_time = created_time;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public void setNode_id(int node_id) {
        this.node_id = node_id;
    }

    public void setNode_type(int node_type) {
        this.node_type = node_type;
    }

    public void setRid(int rid) {
        this.rid = rid;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setVideo_length(int video_length) {
        this.video_length = video_length;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }
}
