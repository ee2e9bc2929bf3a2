/*
 * Carries one forum topic's integer settings and counters, its text and its cover image as a plain
 * mutable record whose fields are public and also reachable through snake_case getters and
 * setters.
 */
package com.dravodor.mobile.bean;

public class ForumTopic {
    public int tid;
    public int cate_id;
    public int auth_publish;
    /**
     * post_num is stored as given; nothing in this class counts posts or updates it.
     */
    public int post_num;
    public String topic_name; // 话题名称
    public String topic_description; // 话题介绍
    public String cover_image; // 话题封面
    /**
     * weight is an int kept as supplied; this class applies no ordering or range to it.
     */
    public int weight;
    
    public int getAuth_publish() {
        return auth_publish;
    }
    public int getCate_id() {
        return cate_id;
    }
    public String getCover_image() {
        return cover_image;
    }
    public int getPost_num() {
        return post_num;
    }
    public int getTid() {
        return tid;
    }
    public String getTopic_description() {
        return topic_description;
    }
    public String getTopic_name() {
        return topic_name;
    }
    public int getWeight() {
        return weight;
    }
    public void setAuth_publish(int auth_publish) {
        this.auth_publish = auth_publish;
    }
    public void setCate_id(int cate_id) {
        this.cate_id = cate_id;
    }
    public void setCover_image(String cover_image) {
        this.cover_image = cover_image;
    }
    public void setPost_num(int post_num) {
        this.post_num = post_num;
    }
    public void setTid(int tid) {
        this.tid = tid;
    }
    public void setTopic_description(String topic_description) {
        this.topic_description = topic_description;
    }
    public void setTopic_name(String topic_name) {
        this.topic_name = topic_name;
    }
    public void setWeight(int weight) {
        this.weight = weight;
    }
    
}
