/*
 * Holds one bargain entry: name, pid, platform_type, price, web_url and weight. The getters and
 * setters pass values through unchanged. ProductBargainItem carries a list of these.
 */
package com.dravodor.mobile.bean;

public class ProductBargain {
    public String name;
    public int    pid;
    public int    platform_type;
    /**
     * price is a String, so a caller that computes or sorts by it must parse it and handle text
     * that is null or not a number.
     */
    public String price;
    public String web_url;
    public int    weight;

    public ProductBargain() {
    }

    public String getName() {
        return name;
    }

    public int getPid() {
        return pid;
    }

    public int getPlatform_type() {
        return platform_type;
    }

    public String getPrice() {
        return price;
    }

    public String getWeb_url() {
        return web_url;
    }

    public int getWeight() {
        return weight;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setPlatform_type(int platform_type) {
        this.platform_type = platform_type;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setWeb_url(String web_url) {
        this.web_url = web_url;
    }

    /**
     * Stores the weight as given, and this class does no sorting by it.
     */
    public void setWeight(int weight) {
        this.weight = weight;
    }
}
