/*
 * Holds a name and a description as two independent strings that start null and are stored exactly
 * as set.
 */
package com.dravodor.mobile.bean;

/**
 * A mark on a user profile.
 */
public class UserMark {
    public String name;
    public String description;

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
