/*
 * Holds a consultation type's id, name and description.
 */
package com.dravodor.mobile.bean;

/**
 * A consultation type.
 */
public class ConsultType {
    public int id;
    public String name;
    public String desc;

    /**
     * Leaves id at 0 and both texts null until the setters fill them.
     */
    public ConsultType() {
    }

    /**
     * Sets all three fields in one call.
     */
    public ConsultType(int id, String name, String desc) {
        this.id = id;
        this.name = name;
        this.desc = desc;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
