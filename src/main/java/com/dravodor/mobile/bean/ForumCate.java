/*
 * Holds a forum tab's type, category id and display name.
 */
package com.dravodor.mobile.bean;

/**
 * A forum tab or category: type 1 featured, 2 followed, 0 a category (cid).
 */
public class ForumCate {
    public int type;
    public int cid;
    public String name;

    public ForumCate() {
    }

    /**
     * Leaves type at its default 0, so an object made this way is a category tab: new ForumCate(5,
     * name) gives type 0 with cid 5.
     */
    public ForumCate(int cid, String name) {
        this.cid = cid;
        this.name = name;
    }

    /**
     * Use this form for featured (1) or followed (2) tabs.
     */
    public ForumCate(int type, int cid, String name) {
        this.type = type;
        this.cid = cid;
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public int getCid() {
        return cid;
    }

    public String getName() {
        return name;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public void setName(String name) {
        this.name = name;
    }
}
