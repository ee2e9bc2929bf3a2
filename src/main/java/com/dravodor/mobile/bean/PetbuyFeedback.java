/*
 * Holds one product review with its author, breeder, order and product ids, its text, status and
 * attached files, plus a nested PetbuyInfo that is set apart from pid.
 */
package com.dravodor.mobile.bean;

import java.util.List;

/**
 * 商品评价
 *
 */
public class PetbuyFeedback {

    public int uid; // 用户id,

    /**
     * One declaration creates three public int fields, breeder_id, fid and pid; the trailing
     * comments sit between the names but do not change the declaration.
     */
    public int breeder_id,

            fid, // 评价id,

            pid; // 商品id,

    public String content; // 评价内容,

            /**
             * Plain int, so a fresh instance holds 0, which matches neither listed display code.
             */
            public int status; // 评价状态：2-显示,1-隐藏,

    public int oid; // 订单号,

            /**
             * Null until set. setPid and setPetbuy_info are independent, so the nested object's
             * data may not match pid.
             */
            public PetbuyInfo petbuy_info; // 商品信息object

    public int created_time; // 创建时间,

    public List<NodeFile> file_list;

    public int getBreeder_id() {
        return breeder_id;
    }

    public String getContent() {
        return content;
    }

    public int getCreated_time() {
        return created_time;
    }

    public int getFid() {
        return fid;
    }

    public List<NodeFile> getFile_list() {
        return file_list;
    }

    public int getOid() {
        return oid;
    }

    public PetbuyInfo getPetbuy_info() {
        return petbuy_info;
    }

    public int getPid() {
        return pid;
    }

    public int getStatus() {
        return status;
    }

    public int getUid() {
        return uid;
    }

    public void setBreeder_id(int breeder_id) {
        this.breeder_id = breeder_id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreated_time(int created_time) {
        this.created_time = created_time;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }

    /**
     * Keeps the caller's list reference rather than a copy.
     */
    public void setFile_list(List<NodeFile> file_list) {
        this.file_list = file_list;
    }

    public void setOid(int oid) {
        this.oid = oid;
    }

    public void setPetbuy_info(PetbuyInfo petbuy_info) {
        this.petbuy_info = petbuy_info;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
