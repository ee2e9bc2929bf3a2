/*
 * Holds a name and a text string. Both start null and change only through the public fields or the
 * setters.
 */
package com.dravodor.mobile.bean;

/**
 * An addition to a recipe.
 */
public class RecipeAddition {
    public String name;
    public String text;

    public String getName() {
        return name;
    }

    public String getText() {
        return text;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setText(String text) {
        this.text = text;
    }
}
