/*
 * Holds a team's tid, name and loc_address exactly as set. The address is a single string, with no
 * coordinates or separate parts like those ShopInfo keeps.
 */
package com.dravodor.mobile.bean;

/**
 * A team.
 */
public class TeamInfo {
    public int tid;
    public String name;
    public String loc_address;

    public int getTid() {
        return tid;
    }

    public String getName() {
        return name;
    }

    public String getLoc_address() {
        return loc_address;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLoc_address(String loc_address) {
        this.loc_address = loc_address;
    }
}
