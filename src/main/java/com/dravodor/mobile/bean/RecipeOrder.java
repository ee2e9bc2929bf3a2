/*
 * Bundles one order's parts: an order_id String, a RecipeFormula, a RecipeOrderList of food
 * details and a RecipePetInfo. Each part is null after construction and is shared by reference
 * with whoever sets or reads it.
 */
package com.dravodor.mobile.bean;

public class RecipeOrder {
    public RecipeFormula   formula;
    /**
     * order_id is a String, unlike the int ids in the product classes, so it must be compared with
     * equals rather than ==.
     */
    public String          order_id;
    public RecipeOrderList order_info;
    public RecipePetInfo   pet_info;

    public RecipeOrder() {
    }

    public RecipeFormula getFormula() {
        return formula;
    }

    public String getOrder_id() {
        return order_id;
    }

    public RecipeOrderList getOrder_info() {
        return order_info;
    }

    public RecipePetInfo getPet_info() {
        return pet_info;
    }

    public void setFormula(RecipeFormula formula) {
        this.formula = formula;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setOrder_info(RecipeOrderList order_info) {
        this.order_info = order_info;
    }

    public void setPet_info(RecipePetInfo pet_info) {
        this.pet_info = pet_info;
    }
}
