/*
 * Holds an organisation's text and three money totals as public fields with plain getters and
 * setters. No figure is derived from another.
 */
package com.dravodor.mobile.bean;

public class DonateOrg {
    public String cover_image;
    public String description;
    /**
     * The three money fields are independent doubles, and nothing here keeps money_blance equal to
     * money_earn minus money_use. For example, setting money_earn to 100 and money_use to 30
     * leaves money_blance at its old value, not 70, unless it is set too.
     */
    public double money_blance;
    public double money_earn;
    public double money_use;
    public String name;
    public String usage_des;

    public String getCover_image() {
        return cover_image;
    }

    public String getDescription() {
        return description;
    }

    public double getMoney_blance() {
        return money_blance;
    }

    public double getMoney_earn() {
        return money_earn;
    }

    public double getMoney_use() {
        return money_use;
    }

    public String getName() {
        return name;
    }

    public String getUsage_des() {
        return usage_des;
    }

    public void setCover_image(String cover_image) {
        this.cover_image = cover_image;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setMoney_blance(double money_blance) {
        this.money_blance = money_blance;
    }

    public void setMoney_earn(double money_earn) {
        this.money_earn = money_earn;
    }

    public void setMoney_use(double money_use) {
        this.money_use = money_use;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUsage_des(String usage_des) {
        this.usage_des = usage_des;
    }
}
