/*
 * Holds two version numbers as ints, plus a download link and an update text. The class only
 * stores them: no installed version is compared against them here, and nothing keeps
 * version_lowest at or below version_latest.
 */
package com.dravodor.mobile.bean;

/**
 * The latest app version and the lowest one still allowed.
 */
public class VersionInfo {
    public int version_latest;
    public int version_lowest;
    public String download_url;
    public String update_des;

    public int getVersion_latest() {
        return version_latest;
    }

    public int getVersion_lowest() {
        return version_lowest;
    }

    public String getDownload_url() {
        return download_url;
    }

    public String getUpdate_des() {
        return update_des;
    }

    public void setVersion_latest(int version_latest) {
        this.version_latest = version_latest;
    }

    public void setVersion_lowest(int version_lowest) {
        this.version_lowest = version_lowest;
    }

    public void setDownload_url(String download_url) {
        this.download_url = download_url;
    }

    public void setUpdate_des(String update_des) {
        this.update_des = update_des;
    }
}
