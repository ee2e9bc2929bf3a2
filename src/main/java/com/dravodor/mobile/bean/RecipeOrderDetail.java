/*
 * Holds one food entry of a recipe order, with every field a String, including o_price, price and
 * food_weight. The getters and setters pass the text through unchanged, so any numeric use needs
 * parsing by the caller.
 */
package com.dravodor.mobile.bean;

public class RecipeOrderDetail {
    /**
     * This class treats data as opaque text and never parses or checks it.
     */
    public String data;
    public String food_weight;
    public String o_price;
    /**
     * option_name and type_name are free text here, and no set of allowed values is enforced.
     */
    public String option_name;
    public String price;
    public String title;
    public String type_name;

    public RecipeOrderDetail() {
    }

    public String getData() {
        return data;
    }

    public String getFood_weight() {
        return food_weight;
    }

    public String getO_price() {
        return o_price;
    }

    public String getOption_name() {
        return option_name;
    }

    public String getPrice() {
        return price;
    }

    public String getTitle() {
        return title;
    }

    public String getType_name() {
        return type_name;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setFood_weight(String food_weight) {
        this.food_weight = food_weight;
    }

    public void setO_price(String o_price) {
        this.o_price = o_price;
    }

    public void setOption_name(String option_name) {
        this.option_name = option_name;
    }

    /**
     * Accepts any text, including null or a value that is not a number.
     */
    public void setPrice(String price) {
        this.price = price;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }
}
