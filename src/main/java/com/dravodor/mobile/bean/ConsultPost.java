/*
 * Holds one consultation: its id, title, text, status and reply count, two times, the pet it
 * concerns and its attached files. Nothing here is derived; each getter returns the field and each
 * setter assigns it.
 */
package com.dravodor.mobile.bean;

import java.util.List;

/**
 * A consultation.
 */
public class ConsultPost {
    public int cid;
    public String title;
    public String content;
    /**
     * Plain ints; the meaning of each status or update type value is not defined in this class.
     */
    public int status;
    /**
     * Stored as given, not counted from any list held here.
     */
    public int reply_num;
    public int last_update_type;
    /**
     * Held as int, so each value must fit within 2147483647.
     */
    public int created_time;
    public int updated_time;
    /**
     * A nested UserPet object that stays null until it is set.
     */
    public UserPet pet_info;
    /**
     * Null until set; check it before looping over it.
     */
    public List<NodeFile> file_list;

    public int getCid() {
        return cid;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getStatus() {
        return status;
    }

    public int getReply_num() {
        return reply_num;
    }

    public int getLast_update_type() {
        return last_update_type;
    }

    public int getCreated_time() {
        return created_time;
    }

    public int getUpdated_time() {
        return updated_time;
    }

    public UserPet getPet_info() {
        return pet_info;
    }

    public List<NodeFile> getFile_list() {
        return file_list;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setReply_num(int reply_num) {
        this.reply_num = reply_num;
    }

    public void setLast_update_type(int last_update_type) {
        this.last_update_type = last_update_type;
    }

    public void setCreated_time(int created_time) {
        this.created_time = created_time;
    }

    public void setUpdated_time(int updated_time) {
        this.updated_time = updated_time;
    }

    public void setPet_info(UserPet pet_info) {
        this.pet_info = pet_info;
    }

    public void setFile_list(List<NodeFile> file_list) {
        this.file_list = file_list;
    }
}
