/*
 * Holds the pet profile carried by RecipeOrder, with every field a String, including weight, rer,
 * carbohydrate and the min_ and max_ fat and protein fields. The getters and setters pass the text
 * through unchanged, so any arithmetic or range check needs the caller to parse these values
 * first.
 */
package com.dravodor.mobile.bean;

public class RecipePetInfo {
    public String age;
    public String body_shape;
    public String carbohydrate;
    /**
     * day_solid and day_wet are independent Strings, and the class does not derive either one from
     * the other or from weight.
     */
    public String day_solid;
    public String day_wet;
    public String max_fat;
    public String max_protein;
    /**
     * min_fat and max_fat are separate texts, and nothing checks that the minimum does not exceed
     * the maximum.
     */
    public String min_fat;
    /**
     * min_protein and max_protein are likewise stored as given, in any order.
     */
    public String min_protein;
    public String pet_name;
    public String rer;
    public String species_name;
    /**
     * weight is text here, unlike the int weight in ServiceCat and ServiceAttention, so values
     * cannot move between them without parsing.
     */
    public String weight;

    public RecipePetInfo() {
    }

    public String getAge() {
        return age;
    }

    public String getBody_shape() {
        return body_shape;
    }

    public String getCarbohydrate() {
        return carbohydrate;
    }

    public String getDay_solid() {
        return day_solid;
    }

    public String getDay_wet() {
        return day_wet;
    }

    public String getMax_fat() {
        return max_fat;
    }

    public String getMax_protein() {
        return max_protein;
    }

    public String getMin_fat() {
        return min_fat;
    }

    public String getMin_protein() {
        return min_protein;
    }

    public String getPet_name() {
        return pet_name;
    }

    public String getRer() {
        return rer;
    }

    public String getSpecies_name() {
        return species_name;
    }

    public String getWeight() {
        return weight;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setBody_shape(String body_shape) {
        this.body_shape = body_shape;
    }

    public void setCarbohydrate(String carbohydrate) {
        this.carbohydrate = carbohydrate;
    }

    public void setDay_solid(String day_solid) {
        this.day_solid = day_solid;
    }

    public void setDay_wet(String day_wet) {
        this.day_wet = day_wet;
    }

    public void setMax_fat(String max_fat) {
        this.max_fat = max_fat;
    }

    public void setMax_protein(String max_protein) {
        this.max_protein = max_protein;
    }

    public void setMin_fat(String min_fat) {
        this.min_fat = min_fat;
    }

    public void setMin_protein(String min_protein) {
        this.min_protein = min_protein;
    }

    public void setPet_name(String pet_name) {
        this.pet_name = pet_name;
    }

    /**
     * Stores the given rer text unchanged, and it is not recomputed from other fields.
     */
    public void setRer(String rer) {
        this.rer = rer;
    }

    public void setSpecies_name(String species_name) {
        this.species_name = species_name;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }
}
