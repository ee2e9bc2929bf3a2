/*
 * Holds a live room's id, stream URL and open-or-closed status in public fields with plain
 * accessors.
 */
package com.dravodor.mobile.bean;

/**
 * 猫直播状态
 *
 */
public class PetLiveRoom {
    public int lid;
    public String live_url;
    /**
     * A fresh instance holds 0, which is neither listed code.
     */
    public int status;
	// 1-开启
	// 2-关闭

    public int getLid() {
        return lid;
    }

    public String getLive_url() {
        return live_url;
    }

    public int getStatus() {
        return status;
    }

    public void setLid(int lid) {
        this.lid = lid;
    }

    public void setLive_url(String live_url) {
        this.live_url = live_url;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
