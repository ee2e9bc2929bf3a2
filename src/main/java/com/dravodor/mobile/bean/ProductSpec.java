/*
 * Pairs a spec_name with its spec_value as two independent strings. Either may be null, since both
 * start unset and the setters accept any value.
 */
package com.dravodor.mobile.bean;

/**
 * One specification line of a product.
 */
public class ProductSpec {
    public String spec_name;
    public String spec_value;

    public String getSpec_name() {
        return spec_name;
    }

    public String getSpec_value() {
        return spec_value;
    }

    public void setSpec_name(String spec_name) {
        this.spec_name = spec_name;
    }

    public void setSpec_value(String spec_value) {
        this.spec_value = spec_value;
    }
}
