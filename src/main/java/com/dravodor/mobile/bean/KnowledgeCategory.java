package com.dravodor.mobile.bean;

/**
 * A knowledge-base category (cate_list of knowledge/index).
 */
public class KnowledgeCategory {
    public int cid;
    public String name;
    public String description;
    public String url;

    public KnowledgeCategory() {
    }

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
