/*
 * Links a member record (mid) to a user id and a description, and can also hold that user's full
 * UserInfo.
 */
package com.dravodor.mobile.bean;

/**
 * A member of a team.
 */
public class TeamMember {
    public int mid;
    public int uid;
    public String description;
    /**
     * Set independently of uid, so nothing here keeps user_info.uid equal to uid; the setter
     * stores the given object itself rather than a copy.
     */
    public UserInfo user_info;

    public int getMid() {
        return mid;
    }

    public int getUid() {
        return uid;
    }

    public String getDescription() {
        return description;
    }

    public UserInfo getUser_info() {
        return user_info;
    }

    public void setMid(int mid) {
        this.mid = mid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setUser_info(UserInfo user_info) {
        this.user_info = user_info;
    }
}
