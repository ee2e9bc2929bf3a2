package com.dravodor.mobile.bean;

/**
 * A reward-point rule: what earns points, how many, how often.
 */
public class RewardPoint {
    public int limit;
    public String name;
    public int point;

    public RewardPoint() {
    }

    public int getLimit() {
        return limit;
    }

    public String getName() {
        return name;
    }

    public int getPoint() {
        return point;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPoint(int point) {
        this.point = point;
    }
}
