/*
 * Wraps a single keyword string. The no-argument constructor leaves it null, and the other
 * constructor stores the given string unchanged.
 */
package com.dravodor.mobile.bean;

/**
 * A recent search keyword.
 */
public class SearchTag {
    public String keyword;

    public SearchTag() {
    }

    public SearchTag(String keyword) {
        this.keyword = keyword;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
