/*
 * Plain data holder for one video's path, name, creation time, length, size and frame dimensions;
 * every getter and setter only reads or writes its public field, with no checks.
 */
package com.dravodor.mobile.bean;

/**
 * A video found on the device.
 */
public class LocalVideoModel {
    public String videoPath;
    public String videoName;
    /**
     * Creation time is kept as text exactly as given; nothing here parses or orders it.
     */
    public String createTime;
    /**
     * Duration and size are stored without conversion, so their units are whatever the code
     * filling them uses.
     */
    public long duration;
    public long videoSize;
    public int width;
    public int height;

    public String getVideoPath() {
        return videoPath;
    }

    public String getVideoName() {
        return videoName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public long getDuration() {
        return duration;
    }

    public long getVideoSize() {
        return videoSize;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setVideoSize(long videoSize) {
        this.videoSize = videoSize;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
