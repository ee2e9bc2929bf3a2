/*
 * Holds seven values for one bargain entry in public fields. Each field has a getter and a setter
 * that read or write it with no check or conversion. Because the fields are public, code can also
 * skip the accessors. A new instance starts with null strings and zero numbers until something
 * sets them.
 */
package com.dravodor.mobile.bean;

public class MallBargain {
    public String bargain;
    public String cover_image;
    public String name;
    public int pid;
    /**
     * Stored as a double, so binary rounding applies: 0.1 + 0.2 gives 0.30000000000000004, and
     * totals built from several prices may need rounding before display.
     */
    public double price;
    public int sell_num;
    public String today_date;

    public String getBargain() {
        return bargain;
    }

    public String getCover_image() {
        return cover_image;
    }

    public String getName() {
        return name;
    }

    public int getPid() {
        return pid;
    }

    public double getPrice() {
        return price;
    }

    public int getSell_num() {
        return sell_num;
    }

    public String getToday_date() {
        return today_date;
    }

    public void setBargain(String bargain) {
        this.bargain = bargain;
    }

    public void setCover_image(String cover_image) {
        this.cover_image = cover_image;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setSell_num(int sell_num) {
        this.sell_num = sell_num;
    }

    public void setToday_date(String today_date) {
        this.today_date = today_date;
    }
}
