/*
 * Holds one diary entry with its text, its owner and pet ids, and a list of attached files,
 * exposed through public fields and plain accessors.
 */
package com.dravodor.mobile.bean;

import java.util.List;

/**
 * 日记
 *
 */
public class PetDiary {
    public String content;
    public int created_time;
    public int did;
    /**
     * Null until set. The getter returns this same list reference, so changes a caller makes
     * through it show up in this object.
     */
    public List<NodeFile> file_list;
    public int pet_id;
    public int uid;

    public String getContent() {
        return content;
    }

    public int getCreated_time() {
        return created_time;
    }

    public int getDid() {
        return did;
    }

    public List<NodeFile> getFile_list() {
        return file_list;
    }

    public int getPet_id() {
        return pet_id;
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

    public void setDid(int did) {
        this.did = did;
    }

    public void setFile_list(List<NodeFile> file_list) {
        this.file_list = file_list;
    }

    public void setPet_id(int pet_id) {
        this.pet_id = pet_id;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
