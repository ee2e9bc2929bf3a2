/*
 * Holds one reply: the author's uid, its text and time, and the files and products attached to it.
 * Its accessors only read and assign fields.
 */
package com.dravodor.mobile.bean;

import java.util.List;

/**
 * A reply to a consultation.
 */
public class ConsultReply {
    public int uid;
    public String content;
    public int created_time;
    /**
     * Both lists start null; a reply carrying no files or products may leave either list null
     * instead of empty.
     */
    public List<NodeFile> file_list;
    public List<ConsultProduct> product_list;

    public int getUid() {
        return uid;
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

    public List<ConsultProduct> getProduct_list() {
        return product_list;
    }

    public void setUid(int uid) {
        this.uid = uid;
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

    public void setProduct_list(List<ConsultProduct> product_list) {
        this.product_list = product_list;
    }
}
