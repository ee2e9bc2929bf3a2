/*
 * Holds one forum reply as a mutable record with public fields and matching snake_case accessors,
 * so code can read a field directly or through its getter. Replies nest: reply_list holds further
 * ForumReply objects. When no list was set, getReply_list creates an empty one on first call, so
 * callers that go through the getter never see null for it.
 */
package com.dravodor.mobile.bean;

import java.util.ArrayList;
import java.util.List;

public class ForumReply {
    public int pid;
    public int rid;
    public int rid_floor;
    public int is_author;
    
    /**
     * Stored separately from reply_list, and nothing here keeps this count equal to the list size,
     * so a reply can report a count that differs from the entries it carries.
     */
    public int reply_num;
    /**
     * Read this through getReply_list rather than the public field when it may be unset, because
     * only the getter replaces null with a new empty list.
     */
    public List<ForumReply> reply_list;
    
    public int like_num;
    public int is_like;
    public int is_delete;
    public String content;
    public String image_name;
    
    public int to_uid;
    public String to_nickname;
    public int to_rid;
    
    public int uid;
    public int created_time;
    public UserInfo author_info;
    
    public UserInfo getAuthor_info() {
        return author_info;
    }
    public String getContent() {
        return content;
    }
    public int getCreated_time() {
        return created_time;
    }
    public String getImage_name() {
        return image_name;
    }
    public int getIs_author() {
        return is_author;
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
    public int getPid() {
        return pid;
    }
    public List<ForumReply> getReply_list() {
        // For a reply built with no children, or after setReply_list(null), this creates one
        // ArrayList that later calls return again, so adding to the returned list changes this
        // reply.
        if (reply_list == null) {
            reply_list = new ArrayList<>();
        }
        return reply_list;
    }
    public int getReply_num() {
        return reply_num;
    }
    public int getRid() {
        return rid;
    }
    public int getRid_floor() {
        return rid_floor;
    }
    public String getTo_nickname() {
        return to_nickname;
    }
    public int getTo_rid() {
        return to_rid;
    }
    public int getTo_uid() {
        return to_uid;
    }
    public int getUid() {
        return uid;
    }
    public void setAuthor_info(UserInfo author_info) {
        this.author_info = author_info;
    }
    public void setContent(String content) {
        this.content = content;
    }
    public void setCreated_time(int created_time) {
        this.created_time = created_time;
    }
    public void setImage_name(String image_name) {
        this.image_name = image_name;
    }
    public void setIs_author(int is_author) {
        this.is_author = is_author;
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
    public void setPid(int pid) {
        this.pid = pid;
    }
    public void setReply_list(List<ForumReply> reply_list) {
        this.reply_list = reply_list;
    }
    public void setReply_num(int reply_num) {
        this.reply_num = reply_num;
    }
    public void setRid(int rid) {
        this.rid = rid;
    }
    public void setRid_floor(int rid_floor) {
        this.rid_floor = rid_floor;
    }
    public void setTo_nickname(String to_nickname) {
        this.to_nickname = to_nickname;
    }
    public void setTo_rid(int to_rid) {
        this.to_rid = to_rid;
    }
    public void setTo_uid(int to_uid) {
        this.to_uid = to_uid;
    }
    public void setUid(int uid) {
        this.uid = uid;
    }
}
