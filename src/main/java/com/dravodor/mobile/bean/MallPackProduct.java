/*
 * Describes one item inside a pack with nine public fields, each with a getter and setter that
 * pass the value through unchanged. pack_id, pid and product_id are three separate int fields, and
 * no link between them is checked. The others are a title, description, specification, cover
 * image, an original price and a weight.
 */
package com.dravodor.mobile.bean;

public class MallPackProduct {
    public String cover_image;
    public String description;
    public int pack_id;
    public int pid;
    /**
     * Only an original price is stored here, as a double; this class has no current-price field.
     */
    public double price_origin;
    public int product_id;
    public String specification;
    public String title;
    /**
     * An int, so a fractional value cannot be held here; whoever fills it must round or scale
     * first, because the class does no conversion.
     */
    public int weight;

    public String getCover_image() {
        return cover_image;
    }

    public String getDescription() {
        return description;
    }

    public int getPack_id() {
        return pack_id;
    }

    public int getPid() {
        return pid;
    }

    public double getPrice_origin() {
        return price_origin;
    }

    public int getProduct_id() {
        return product_id;
    }

    public String getSpecification() {
        return specification;
    }

    public String getTitle() {
        return title;
    }

    public int getWeight() {
        return weight;
    }

    public void setCover_image(String cover_image) {
        this.cover_image = cover_image;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPack_id(int pack_id) {
        this.pack_id = pack_id;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setPrice_origin(double price_origin) {
        this.price_origin = price_origin;
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }
}
