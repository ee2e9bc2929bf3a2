package com.dravodor.mobile.bean;

import java.util.List;

/**
 * Holds one post record: a nested author, text, a time, attached files and several int ids and
 * flags. Each is a public field with a plain getter and setter.
 */
public class DutyPost {
    /**
     * Stays null until set; callers reading author details have to check for null.
     */
    public UserInfo author_info;
    public String content;
    public int created_time;
    /**
     * The list reference is shared, not copied, so changes made through getFile_list show up in
     * this object.
     */
    public List<NodeFile> file_list;
    /**
     * These are plain ints rather than booleans, with no allowed values enforced; an unset value
     * reads 0.
     */
    public int is_sender_see;
    public int pass_status;
    /**
     * Stored as given; nothing here checks that it matches any pet record.
     */
    public int pet_id;
    public int pid;
    public int type;
    public int uid;

    public UserInfo getAuthor_info() {
        return author_info;
    }

    public String getContent() {
        return content;
    }

    public int getCreated_time() {
        return created_time;
    }

    public List<NodeFile> getFile_list() {
        return file_list;
    }

    public int getIs_sender_see() {
        return is_sender_see;
    }

    public int getPass_status() {
        return pass_status;
    }

    public int getPet_id() {
        return pet_id;
    }

    public int getPid() {
        return pid;
    }

    public int getType() {
        return type;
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

    public void setFile_list(List<NodeFile> file_list) {
        this.file_list = file_list;
    }

    public void setIs_sender_see(int is_sender_see) {
        this.is_sender_see = is_sender_see;
    }

    public void setPass_status(int pass_status) {
        this.pass_status = pass_status;
    }

    public void setPet_id(int pet_id) {
        this.pet_id = pet_id;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
