/*
 * Holds pid, name, count and price exactly as set. No total is computed from count and price, and
 * neither value is range-checked, so zero or negative numbers are kept.
 */
package com.dravodor.mobile.bean;

/**
 * A product kept in the shopping cart.
 */
public class ProductSimple {
    public int pid;
    public String name;
    public int count;
    public double price;

    public int getPid() {
        return pid;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }

    public double getPrice() {
        return price;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}
