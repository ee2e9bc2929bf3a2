/*
 * Stores one mall banner as the public fields bid, pid, img_url and weight, with plain getters and
 * setters; nothing here validates the URL or the product link.
 */
package com.dravodor.mobile.bean;

public class MallBanner {
    public int bid;
    public int pid; // 关联商品
    public String img_url; // 封面
    public int weight;
    
    public int getBid() {
        return bid;
    }
    public String getImg_url() {
        return img_url;
    }
    public int getPid() {
        return pid;
    }
    public int getWeight() {
        return weight;
    }
    public void setBid(int bid) {
        this.bid = bid;
    }
    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }
    public void setPid(int pid) {
        this.pid = pid;
    }
    public void setWeight(int weight) {
        this.weight = weight;
    }
}
