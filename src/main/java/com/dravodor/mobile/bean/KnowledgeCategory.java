/*
 * Holds a knowledge category's id, name, description and url, all reached through plain getters
 * and setters.
 */
package com.dravodor.mobile.bean;

/**
 * A knowledge category.
 */
public class KnowledgeCategory {
    public int cid;
    public String name;
    public String description;
    /**
     * Stored as a String; it is not parsed or checked here.
     */
    public String url;

    public int getCid() {
        return cid;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
