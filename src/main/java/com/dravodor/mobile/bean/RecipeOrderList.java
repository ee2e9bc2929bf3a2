/*
 * Holds up to four RecipeOrderDetail slots: half_food, solid_food, try_eat and wet_food. Each slot
 * is independent and null until set, so code walking the slots must skip nulls. The setters store
 * references as given, so one detail object can sit in more than one slot.
 */
package com.dravodor.mobile.bean;

public class RecipeOrderList {
    public RecipeOrderDetail half_food;
    public RecipeOrderDetail solid_food;
    public RecipeOrderDetail try_eat;
    public RecipeOrderDetail wet_food;

    public RecipeOrderList() {
    }

    /**
     * Returns null when this slot was never filled.
     */
    public RecipeOrderDetail getHalf_food() {
        return half_food;
    }

    public RecipeOrderDetail getSolid_food() {
        return solid_food;
    }

    public RecipeOrderDetail getTry_eat() {
        return try_eat;
    }

    public RecipeOrderDetail getWet_food() {
        return wet_food;
    }

    public void setHalf_food(RecipeOrderDetail half_food) {
        this.half_food = half_food;
    }

    public void setSolid_food(RecipeOrderDetail solid_food) {
        this.solid_food = solid_food;
    }

    public void setTry_eat(RecipeOrderDetail try_eat) {
        this.try_eat = try_eat;
    }

    public void setWet_food(RecipeOrderDetail wet_food) {
        this.wet_food = wet_food;
    }
}
