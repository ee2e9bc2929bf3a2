/*
 * Holds the pet part of an order: the pet, its shop and picture, the full price and the deposit,
 * and how and where it is received. Every method only reads or assigns one field.
 */
package com.dravodor.mobile.bean;

/**
 * Pet part of an order (price, deposit and how the pet is received).
 */
public class OrderPet {
    /**
     * oid and pid are stored again here; this class does not check them against the enclosing
     * Order.
     */
    public int oid;
    public int pid;
    public int shop_id;
    public String name;
    public String cover_image;
    /**
     * A plain int; its values are not defined in this class.
     */
    public int pet_type;
    /**
     * The price and deposit are separate doubles; this class does not compute what remains after
     * the deposit.
     */
    public double price;
    public double deposit_price;
    /**
     * An int flag for the deposit alone, separate from the enclosing Order's status.
     */
    public int deposit_status;
    /**
     * How the pet is received; the address and contact fields below are held whatever this value
     * is.
     */
    public int express_type;
    /**
     * Kept as int, so values must fit within 2147483647.
     */
    public int receive_time;
    public String address;
    public String contact_name;
    /**
     * Stored as a String, so no format is checked.
     */
    public String contact_tel;

    public int getOid() {
        return oid;
    }

    public int getPid() {
        return pid;
    }

    public int getShop_id() {
        return shop_id;
    }

    public String getName() {
        return name;
    }

    public String getCover_image() {
        return cover_image;
    }

    public int getPet_type() {
        return pet_type;
    }

    public double getPrice() {
        return price;
    }

    public double getDeposit_price() {
        return deposit_price;
    }

    public int getDeposit_status() {
        return deposit_status;
    }

    public int getExpress_type() {
        return express_type;
    }

    public int getReceive_time() {
        return receive_time;
    }

    public String getAddress() {
        return address;
    }

    public String getContact_name() {
        return contact_name;
    }

    public String getContact_tel() {
        return contact_tel;
    }

    public void setOid(int oid) {
        this.oid = oid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setShop_id(int shop_id) {
        this.shop_id = shop_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCover_image(String cover_image) {
        this.cover_image = cover_image;
    }

    public void setPet_type(int pet_type) {
        this.pet_type = pet_type;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setDeposit_price(double deposit_price) {
        this.deposit_price = deposit_price;
    }

    public void setDeposit_status(int deposit_status) {
        this.deposit_status = deposit_status;
    }

    public void setExpress_type(int express_type) {
        this.express_type = express_type;
    }

    public void setReceive_time(int receive_time) {
        this.receive_time = receive_time;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setContact_name(String contact_name) {
        this.contact_name = contact_name;
    }

    public void setContact_tel(String contact_tel) {
        this.contact_tel = contact_tel;
    }
}
