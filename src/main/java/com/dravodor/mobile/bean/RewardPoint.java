/*
 * Holds a name with two integers, point and limit, exactly as set. Nothing here checks that point
 * stays within limit or keeps any count against limit.
 */
package com.dravodor.mobile.bean;

/**
 * A way to earn reward points.
 */
public class RewardPoint {
    public String name;
    public int point;
    public int limit;

    public String getName() {
        return name;
    }

    public int getPoint() {
        return point;
    }

    public int getLimit() {
        return limit;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }
}
