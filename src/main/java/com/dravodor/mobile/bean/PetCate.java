/*
 * Holds a category id and a name. The no-argument constructor leaves cid at 0 and name null, while
 * the two-argument constructor sets both at once.
 */
package com.dravodor.mobile.bean;

/**
 * A pet category (species id and name).
 */
public class PetCate {
    public int cid;
    public String name;

    public PetCate() {
    }

    public PetCate(int cid, String name) {
        this.cid = cid;
        this.name = name;
    }

    public int getCid() {
        return cid;
    }

    public String getName() {
        return name;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public void setName(String name) {
        this.name = name;
    }
}
