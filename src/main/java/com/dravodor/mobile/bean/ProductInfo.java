/*
 * Holds one product's values in public fields with getters and setters, plus cart selection state
 * in cart_select, colorIdSelect, optionIdSelect and optionSelect. Most accessors pass values
 * through unchanged. The exception is getOptionSelect, which turns a null option text into an
 * empty string and stores it. ProductBargainItem carries an instance through its product_info
 * field.
 */
package com.dravodor.mobile.bean;

public class ProductInfo {
    public int      attach_id;
    public int      brand_id;
    public String   carousel_image;
    /**
     * Starts as true rather than the boolean default of false, so a newly built product counts as
     * selected until setCart_select(false) is called.
     */
    public boolean  cart_select = true;
    public int      colorIdSelect;
    /**
     * count is kept apart from stock, and nothing here holds count at or below stock.
     */
    public int      count;
    public String   cover_image;
    public String   name;
    public int      optionIdSelect;
    public String   optionSelect;
    public int      period_id;
    public int      pid;
    /**
     * price and price_member are doubles, so sums carry floating-point rounding. For example,
     * adding 0.1 and 0.2 gives 0.30000000000000004, not 0.3.
     */
    public double   price;
    public double   price_member;
    public String   recommend_desc;
    public int      sell_num;
    public int      status;
    /**
     * stock and sell_num are stored as given, and no method here lowers stock or raises sell_num.
     */
    public int      stock;
    public int      type;
    public int      weight;

    public ProductInfo() {
    }

    public int getAttach_id() {
        return attach_id;
    }

    public int getBrand_id() {
        return brand_id;
    }

    public String getCarousel_image() {
        return carousel_image;
    }

    public int getColorIdSelect() {
        return colorIdSelect;
    }

    public int getCount() {
        return count;
    }

    public String getCover_image() {
        return cover_image;
    }

    public String getName() {
        return name;
    }

    public int getOptionIdSelect() {
        return optionIdSelect;
    }

    /**
     * Replaces a null optionSelect with "" and keeps it, so the first call can change the field.
     * After setOptionSelect(null), this returns "" and the field stays "" from then on. Code that
     * reads the public field directly before any call here can still see null.
     */
    public String getOptionSelect() {
        if (optionSelect == null) {
            optionSelect = "";
        }
        return optionSelect;
    }

    public int getPeriod_id() {
        return period_id;
    }

    public int getPid() {
        return pid;
    }

    public double getPrice() {
        return price;
    }

    public double getPrice_member() {
        return price_member;
    }

    public String getRecommend_desc() {
        return recommend_desc;
    }

    public int getSell_num() {
        return sell_num;
    }

    public int getStatus() {
        return status;
    }

    public int getStock() {
        return stock;
    }

    public int getType() {
        return type;
    }

    public int getWeight() {
        return weight;
    }

    public boolean isCart_select() {
        return cart_select;
    }

    public void setAttach_id(int attach_id) {
        this.attach_id = attach_id;
    }

    public void setBrand_id(int brand_id) {
        this.brand_id = brand_id;
    }

    public void setCarousel_image(String carousel_image) {
        this.carousel_image = carousel_image;
    }

    /**
     * Passing false deselects the product, and the value stays until set again because nothing
     * here resets it.
     */
    public void setCart_select(boolean cart_select) {
        this.cart_select = cart_select;
    }

    public void setColorIdSelect(int colorIdSelect) {
        this.colorIdSelect = colorIdSelect;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCover_image(String cover_image) {
        this.cover_image = cover_image;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOptionIdSelect(int optionIdSelect) {
        this.optionIdSelect = optionIdSelect;
    }

    /**
     * Accepts null, which becomes "" only on the next getOptionSelect call.
     */
    public void setOptionSelect(String optionSelect) {
        this.optionSelect = optionSelect;
    }

    public void setPeriod_id(int period_id) {
        this.period_id = period_id;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setPrice_member(double price_member) {
        this.price_member = price_member;
    }

    public void setRecommend_desc(String recommend_desc) {
        this.recommend_desc = recommend_desc;
    }

    public void setSell_num(int sell_num) {
        this.sell_num = sell_num;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }
}
