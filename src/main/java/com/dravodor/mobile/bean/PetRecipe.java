/*
 * Holds one diet plan's inputs: two int ids and seven attributes stored as Strings, each read or
 * assigned by a plain accessor.
 */
package com.dravodor.mobile.bean;

/**
 * 饮食方案
 *
 */
public class PetRecipe {
    public String disease;
    public String health;
    public int pid;
    /**
     * pregnant and sterilize are Strings rather than int flags as in PetInfo, so their values are
     * compared as text.
     */
    public String pregnant;
    public String shape;
    public String sport;
    public String sterilize;
    public int uid;
    /**
     * weight is a String, so any arithmetic must parse it first, for example Double.parseDouble on
     * a value like "4.5", and must handle null or non-numeric text.
     */
    public String weight;

    public String getDisease() {
        return disease;
    }

    public String getHealth() {
        return health;
    }

    public int getPid() {
        return pid;
    }

    public String getPregnant() {
        return pregnant;
    }

    public String getShape() {
        return shape;
    }

    public String getSport() {
        return sport;
    }

    public String getSterilize() {
        return sterilize;
    }

    public int getUid() {
        return uid;
    }

    public String getWeight() {
        return weight;
    }

    public void setDisease(String disease) {
        this.disease = disease;
    }

    public void setHealth(String health) {
        this.health = health;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setPregnant(String pregnant) {
        this.pregnant = pregnant;
    }

    public void setShape(String shape) {
        this.shape = shape;
    }

    public void setSport(String sport) {
        this.sport = sport;
    }

    public void setSterilize(String sterilize) {
        this.sterilize = sterilize;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }
}
