/*
 * Holds a live room's integer identifier and creation time as public fields with matching getter
 * and setter pairs.
 */
package com.dravodor.mobile.bean;

public class LiveRoom {
    public int lid;
    public int created_time;
    
    public int getCreated_time() {
        return created_time;
    }
    public int getLid() {
        return lid;
    }
    public void setCreated_time(int created_time) {
        this.created_time = created_time;
    }
    public void setLid(int lid) {
        this.lid = lid;
    }
}
