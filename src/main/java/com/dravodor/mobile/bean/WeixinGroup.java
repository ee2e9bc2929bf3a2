/*
 * Holds a group id and one image string, weixin_img, both stored as set; gid starts at 0 and the
 * image at null.
 */
package com.dravodor.mobile.bean;

/**
 * A WeChat group and its QR image.
 */
public class WeixinGroup {
    public int gid;
    public String weixin_img;

    public int getGid() {
        return gid;
    }

    public String getWeixin_img() {
        return weixin_img;
    }

    public void setGid(int gid) {
        this.gid = gid;
    }

    public void setWeixin_img(String weixin_img) {
        this.weixin_img = weixin_img;
    }
}
