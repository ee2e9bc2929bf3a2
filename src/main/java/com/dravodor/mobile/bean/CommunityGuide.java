/*
 * Holds one titled guide as a list of CommunityPage entries. The list is null until set, and the
 * getter hands back the same list, not a copy.
 */
package com.dravodor.mobile.bean;

import java.util.List;

/***
 * 社区指南
 */
public class CommunityGuide {

    public String title;                // 标题
    public List<CommunityPage> page_list;

    public List<CommunityPage> getPage_list() {
        return page_list;
    }

    public String getTitle() {
        return title;
    }

    public void setPage_list(List<CommunityPage> page_list) {
        this.page_list = page_list;
    }

    public void setTitle(String title) {
        this.title = title;
    }


}
