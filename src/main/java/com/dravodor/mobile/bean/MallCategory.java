/*
 * Describes one category by an int id, a name and an int icon value, all set together by the
 * constructor and readable or replaceable afterward through public fields or accessors.
 */
package com.dravodor.mobile.bean;

public class MallCategory {
    public int cid;
    public String name;
    public int icon;

    /**
     * This is the only constructor, so every creation must pass all three values; with no
     * no-argument constructor, the class cannot be built empty.
     */
    public MallCategory(int cid, String name, int icon){
        this.cid = cid;
        this.name = name;
        this.icon = icon;
    }

    public int getCid() {
        return cid;
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setName(String name) {
        this.name = name;
    }
}
