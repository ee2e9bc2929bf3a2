/*
 * Pairs a key with its text, both Strings.
 */
package com.dravodor.mobile.bean;

/**
 * A key and its text.
 */
public class KeyValue {
    public String key;
    public String value;

    public KeyValue() {
    }

    /**
     * Sets both fields at once; the no-argument form leaves them null.
     */
    public KeyValue(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
