/*
 * Holds one detail item: int id, node_id, type and weight, plus text content, an image URL, and a
 * video URL with an int length. The setters store values as given, so one object can have content,
 * img_url and video_url all set at once. Nothing ties the type value to which of them is filled.
 */
package com.dravodor.mobile.bean;

public class NodeDetail {
    public String content;
    public int did;
    public String img_url;
    public int node_id;
    public int type;
    /**
     * Stored as an int with no unit recorded in this class; the default 0 looks the same as a real
     * length of zero.
     */
    public int video_length;
    public String video_url;
    public int weight;

    public String getContent() {
        return content;
    }

    public int getDid() {
        return did;
    }

    public String getImg_url() {
        return img_url;
    }

    public int getNode_id() {
        return node_id;
    }

    public int getType() {
        return type;
    }

    public int getVideo_length() {
        return video_length;
    }

    public String getVideo_url() {
        return video_url;
    }

    public int getWeight() {
        return weight;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDid(int did) {
        this.did = did;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public void setNode_id(int node_id) {
        this.node_id = node_id;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVideo_length(int video_length) {
        this.video_length = video_length;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }
}
