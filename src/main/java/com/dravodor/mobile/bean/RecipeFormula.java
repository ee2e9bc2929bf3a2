/*
 * Pairs a text with a list of RecipeAddition entries. The list is stored and returned by
 * reference, so changes made through getAddition_list alter this formula's list. It is null until
 * set.
 */
package com.dravodor.mobile.bean;

import java.util.List;

public class RecipeFormula {
    public List<RecipeAddition> addition_list;
    public String               text;

    public RecipeFormula() {
    }

    public List<RecipeAddition> getAddition_list() {
        return addition_list;
    }

    public String getText() {
        return text;
    }

    public void setAddition_list(List<RecipeAddition> addition_list) {
        this.addition_list = addition_list;
    }

    public void setText(String text) {
        this.text = text;
    }
}
