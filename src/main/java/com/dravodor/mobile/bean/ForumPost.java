/*
 * Holds one post as public fields with plain getters and setters. The post nests author, pet and
 * feed objects and a shared file list. Counters, flags and topic data are stored independently,
 * with no logic keeping them consistent.
 */
package com.dravodor.mobile.bean;

import java.util.List;

public class ForumPost {
    public UserInfo author_info;
    /**
     * Both nested objects stay null until set, so readers have to check before using their
     * members.
     */
    public UserPet cat_info;
    public String content;
    public int created_time;
    public FeedAdInfo feed_ad;
    /**
     * The list reference is stored as given, so changes through getFile_list affect this post.
     */
    public List<NodeFile> file_list;
    public int is_delete;
    /**
     * Changing is_like does not change like_num. For example, setting is_like to 1 leaves like_num
     * at 4 unless setLike_num(5) is also called.
     */
    public int is_like;
    public int like_num;
    public int pet_id;
    public int pid;
    /**
     * A plain int; nothing here counts replies.
     */
    public int reply_num;
    public String title;
    /**
     * topic_id and topic_name are set separately, and nothing checks that they refer to the same
     * topic.
     */
    public int topic_id;
    public String topic_name;
    public int type;
    public int uid;
    /**
     * Nothing here updates this time when other setters run.
     */
    public int updated_time;

    public UserInfo getAuthor_info() {
        return author_info;
    }

    public UserPet getCat_info() {
        return cat_info;
    }

    public String getContent() {
        return content;
    }

    public int getCreated_time() {
        return created_time;
    }

    public FeedAdInfo getFeed_ad() {
        return feed_ad;
    }

    public List<NodeFile> getFile_list() {
        return file_list;
    }

    public int getIs_delete() {
        return is_delete;
    }

    public int getIs_like() {
        return is_like;
    }

    public int getLike_num() {
        return like_num;
    }

    public int getPet_id() {
        return pet_id;
    }

    public int getPid() {
        return pid;
    }

    public int getReply_num() {
        return reply_num;
    }

    public String getTitle() {
        return title;
    }

    public int getTopic_id() {
        return topic_id;
    }

    public String getTopic_name() {
        return topic_name;
    }

    public int getType() {
        return type;
    }

    public int getUid() {
        return uid;
    }

    public int getUpdated_time() {
        return updated_time;
    }

    public void setAuthor_info(UserInfo author_info) {
        this.author_info = author_info;
    }

    public void setCat_info(UserPet cat_info) {
        this.cat_info = cat_info;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreated_time(int created_time) {
        this.created_time = created_time;
    }

    public void setFeed_ad(FeedAdInfo feed_ad) {
        this.feed_ad = feed_ad;
    }

    public void setFile_list(List<NodeFile> file_list) {
        this.file_list = file_list;
    }

    public void setIs_delete(int is_delete) {
        this.is_delete = is_delete;
    }

    public void setIs_like(int is_like) {
        this.is_like = is_like;
    }

    public void setLike_num(int like_num) {
        this.like_num = like_num;
    }

    public void setPet_id(int pet_id) {
        this.pet_id = pet_id;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setReply_num(int reply_num) {
        this.reply_num = reply_num;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopic_id(int topic_id) {
        this.topic_id = topic_id;
    }

    public void setTopic_name(String topic_name) {
        this.topic_name = topic_name;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setUpdated_time(int updated_time) {
        this.updated_time = updated_time;
    }
}
