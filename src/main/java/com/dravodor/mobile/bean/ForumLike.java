/*
 * Holds one like record as public fields with plain getters and setters. Of the two constructors,
 * one sets only uid and the other sets nothing, so every other field keeps its Java default until
 * set.
 */
package com.dravodor.mobile.bean;

public class ForumLike {
    public int created_time;
    public int lid;
    public int pid;
    public String post_content;
    public int post_uid;
    /**
     * A plain int with no set of allowed values.
     */
    public int status;
    public int uid;
    public UserInfo user_info;

    /**
     * Fills only uid. For example, new ForumLike(5) gives uid 5, pid 0 and user_info null.
     */
    public ForumLike(int uid) {
        this.uid = uid;
    }

    /**
     * Needed because declaring the uid constructor removes Java's implicit no-argument one, and
     * without it new ForumLike() would not compile.
     */
    public ForumLike() {
    }

    public int getCreated_time() {
        return created_time;
    }

    public int getLid() {
        return lid;
    }

    public int getPid() {
        return pid;
    }

    public String getPost_content() {
        return post_content;
    }

    public int getPost_uid() {
        return post_uid;
    }

    public int getStatus() {
        return status;
    }

    public int getUid() {
        return uid;
    }

    public UserInfo getUser_info() {
        return user_info;
    }

    public void setCreated_time(int created_time) {
        this.created_time = created_time;
    }

    public void setLid(int lid) {
        this.lid = lid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setPost_content(String post_content) {
        this.post_content = post_content;
    }

    public void setPost_uid(int post_uid) {
        this.post_uid = post_uid;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setUser_info(UserInfo user_info) {
        this.user_info = user_info;
    }
}
