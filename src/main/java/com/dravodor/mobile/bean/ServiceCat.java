/*
 * Holds one listing tied to a shop: name, species_name, age, gender, description, cover_image,
 * city_code, weight, cid, shop_id and shop_name. All of these are public fields with getters and
 * setters that copy values unchanged.
 */
package com.dravodor.mobile.bean;

public class ServiceCat {
    /**
     * age is a String while weight is an int, and the two are stored independently without being
     * checked against each other.
     */
    public String age;
    public int    cid;
    /**
     * city_code is kept without a city_name, unlike PetbuyInfo, which holds both.
     */
    public String city_code;
    public String cover_image;
    public String description;
    /**
     * gender is an int, as in PetbuyInfo, and this class does not limit it to particular values.
     */
    public int    gender;
    public String name;
    /**
     * shop_id and shop_name sit side by side, and nothing updates the name when the id changes.
     */
    public int    shop_id;
    public String shop_name;
    public String species_name;
    public int    weight;

    public ServiceCat() {
    }

    public String getAge() {
        return age;
    }

    public int getCid() {
        return cid;
    }

    public String getCity_code() {
        return city_code;
    }

    public String getCover_image() {
        return cover_image;
    }

    public String getDescription() {
        return description;
    }

    public int getGender() {
        return gender;
    }

    public String getName() {
        return name;
    }

    public int getShop_id() {
        return shop_id;
    }

    public String getShop_name() {
        return shop_name;
    }

    public String getSpecies_name() {
        return species_name;
    }

    public int getWeight() {
        return weight;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public void setCity_code(String city_code) {
        this.city_code = city_code;
    }

    public void setCover_image(String cover_image) {
        this.cover_image = cover_image;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setShop_id(int shop_id) {
        this.shop_id = shop_id;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public void setSpecies_name(String species_name) {
        this.species_name = species_name;
    }

    /**
     * Stores the weight as given, including zero or negative values.
     */
    public void setWeight(int weight) {
        this.weight = weight;
    }
}
