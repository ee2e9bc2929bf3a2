/*
 * Records one file: its URL, an int file type, a duration, an optional video_img_url, the uid,
 * node id and node type it belongs to, and a created time. The no-argument constructor leaves
 * everything null or zero, and the String constructor fills file_url alone. Other fields can then
 * be set through the setters or directly.
 */
package com.dravodor.mobile.bean;

public class NodeFile {
    public int created_time;
    public int duration;
    public int fid;
    public int file_type;
    public String file_url;
    public int node_id;
    public int node_type;
    public int uid;
    public String video_img_url;

    /**
     * Declared explicitly because adding the String constructor below would otherwise remove
     * Java's implicit no-argument one.
     */
    public NodeFile() {}
    public int getCreated_time() {
        return created_time;
    }

    public int getDuration() {
        return duration;
    }

    public int getFid() {
        return fid;
    }

    public int getFile_type() {
        return file_type;
    }

    public String getFile_url() {
        return file_url;
    }

    public int getNode_id() {
        return node_id;
    }

    public int getNode_type() {
        return node_type;
    }

    public int getUid() {
        return uid;
    }

    public String getVideo_img_url() {
        return video_img_url;
    }

    public void setCreated_time(int created_time) {
        this.created_time = created_time;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }

    public void setFile_type(int file_type) {
        this.file_type = file_type;
    }

    public void setFile_url(String file_url) {
        this.file_url = file_url;
    }

    public void setNode_id(int node_id) {
        this.node_id = node_id;
    }

    public void setNode_type(int node_type) {
        this.node_type = node_type;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setVideo_img_url(String video_img_url) {
        this.video_img_url = video_img_url;
    }

    /**
     * Sets only file_url, so fid, uid, node_id and every other field stay 0 or null until later
     * setters run. Passing null stores null.
     */
    public NodeFile(String url){
        this.file_url = url;
    }
}
