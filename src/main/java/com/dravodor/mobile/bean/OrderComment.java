/*
 * Holds the score and text left on an order.
 */
package com.dravodor.mobile.bean;

/**
 * Comment left on an order.
 */
public class OrderComment {
    /**
     * No range is enforced on the score here.
     */
    public int score;
    public String comment;

    public int getScore() {
        return score;
    }

    public String getComment() {
        return comment;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
