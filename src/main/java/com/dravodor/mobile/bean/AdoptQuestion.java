/*
 * Holds one exam question: its weight, title, content, description and its list of answer options.
 * Public fields are paired with getters and setters that only read or assign, adding no checks.
 */
package com.dravodor.mobile.bean;

import java.util.List;

/**
 * One question of the adoption exam.
 */
public class AdoptQuestion {
    /**
     * Stored as given; this class puts no range on it.
     */
    public int weight;
    public String title;
    public String content;
    public String description;
    /**
     * Has no initializer, so it stays null until it is set; code that loops over it must handle
     * null as well as an empty list.
     */
    public List<AdoptQuestionOption> option_list;

    public int getWeight() {
        return weight;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getDescription() {
        return description;
    }

    public List<AdoptQuestionOption> getOption_list() {
        return option_list;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setOption_list(List<AdoptQuestionOption> option_list) {
        this.option_list = option_list;
    }
}
