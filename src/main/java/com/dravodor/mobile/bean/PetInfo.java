/*
 * Holds the full record of one pet as public fields with plain getters and setters, covering
 * listing details, health notes, adoption data, parentage ids and prices. Each accessor reads or
 * assigns only its own field with no checks, so callers must keep related fields consistent, such
 * as the relocation coordinates or the parent ids. Two getters appear before the fields they
 * return, which Java allows because field order does not matter to methods.
 */
package com.dravodor.mobile.bean;

public class PetInfo {
    public int pid;//Y    int    宠物ID

    public String age_desc;//  Y    string    宠物年龄描述

    public String cover_image;//  Y    string    封面图片

    /**
     * An unset instance has gender 0, which matches neither listed code.
     */
    public int gender;//  Y    int    性别
	// 1-公
	// 2-母

    public String share_image;//   Y    String    分享图片URL

    public int species_id;//  Y    int    类型id

    public String species_name;//  Y    string    类型名字

    /**
     * A fresh instance starts at 0, which is the first listed code, so an object left unset reads
     * the same as one with that status.
     */
    public int status;//  Y    int    状态
	// 0-下架
	// 1-在售

    public int shop_id;

    /**
     * city_name is text, and city_code further down is a separate String; setting one leaves the
     * other unchanged.
     */
    public String city_name;

    public int is_sell;

    public int room_id;

    /**
     * The health, vaccine and parasite descriptions and vaccine_img are free Strings that stay
     * null until set, so readers must allow for null.
     */
    public String health_check_des;

    public String vaccine_desc;

    public String parasite_desc;

    public String loc_des;

    public String vaccine_img;

    /**
     * Birthday is kept as text beside age_desc; neither is computed from the other here.
     */
    public String birthday;

    public int is_sterilize;//是否绝育

    public String pet_level;

    public int communi_status;//  Y    int    社区宠物：0-不是，1-是

    /**
     * Declared ahead of the adopt_duty_type field it returns; this is legal because methods may
     * use fields declared later in the class.
     */
    public int getAdopt_duty_type() {
        return adopt_duty_type;
    }

    public int getAdopt_flow_type() {
        return adopt_flow_type;
    }

    /**
     * The adoption fields mix ints (the sender id and the flow and duty types) with Strings for
     * the descriptive text and contact details.
     */
    public int adopt_send_uid;
    public String adopt_source_desc;
    public String adopt_sender_say;
    public String adopt_source;
    public int adopt_flow_type;
    public String adopt_reloc_address;
    /**
     * Latitude and longitude are Strings, so a caller needing numbers must parse them, for example
     * with Double.parseDouble, and handle null or non-numeric text.
     */
    public String adopt_reloc_latitude;
    public String adopt_reloc_longitude;
    public String adopt_reloc_name;
    public int adopt_duty_type;
    public String adopt_sender_contact;
    public String adopt_sender_demand;

    /**
     * A fresh instance holds 0, which matches neither listed code.
     */
    public int is_settle_shop;//1-已入驻商家 2-爱宠用户


    /**
     * The default of 0 matches none of the listed codes 1 to 3.
     */
    public int type;//1-领养,2-繁育,3-萌宠

    /**
     * Parent links are bare ints with no nested objects, unlike PetSchedule, which carries both
     * the ids and the parent objects.
     */
    public int pet_father_id;
    public int pet_mother_id;
    /**
     * Prices are doubles, so decimal amounts such as 0.1 are held only approximately; summing or
     * comparing them can show rounding error, as 0.1 + 0.2 gives 0.30000000000000004.
     */
    public double sell_price;
    public double wholesale_price;
    public String city_code;
    public double deposit_price;
    /**
     * updated_time is an int, so it holds values up to 2147483647.
     */
    public int updated_time;

    /**
     * The adoption getters below return their fields unchanged, including null for Strings never
     * set.
     */
    public String getAdopt_reloc_address() {
        return adopt_reloc_address;
    }

    public String getAdopt_reloc_latitude() {
        return adopt_reloc_latitude;
    }

    public String getAdopt_reloc_longitude() {
        return adopt_reloc_longitude;
    }

    public String getAdopt_reloc_name() {
        return adopt_reloc_name;
    }

    public int getAdopt_send_uid() {
        return adopt_send_uid;
    }

    public String getAdopt_sender_contact() {
        return adopt_sender_contact;
    }

    public String getAdopt_sender_demand() {
        return adopt_sender_demand;
    }

    public String getAdopt_sender_say() {
        return adopt_sender_say;
    }

    public String getAdopt_source() {
        return adopt_source;
    }

    public String getAdopt_source_desc() {
        return adopt_source_desc;
    }

    /**
     * Adoption setters assign only their own field; setting the latitude does not touch the
     * longitude or the relocation name and address.
     */
    public void setAdopt_duty_type(int adopt_duty_type) {
        this.adopt_duty_type = adopt_duty_type;
    }

    public void setAdopt_flow_type(int adopt_flow_type) {
        this.adopt_flow_type = adopt_flow_type;
    }

    public void setAdopt_reloc_address(String adopt_reloc_address) {
        this.adopt_reloc_address = adopt_reloc_address;
    }

    public void setAdopt_reloc_latitude(String adopt_reloc_latitude) {
        this.adopt_reloc_latitude = adopt_reloc_latitude;
    }

    public void setAdopt_reloc_longitude(String adopt_reloc_longitude) {
        this.adopt_reloc_longitude = adopt_reloc_longitude;
    }

    public void setAdopt_reloc_name(String adopt_reloc_name) {
        this.adopt_reloc_name = adopt_reloc_name;
    }

    public void setAdopt_send_uid(int adopt_send_uid) {
        this.adopt_send_uid = adopt_send_uid;
    }

    public void setAdopt_sender_contact(String adopt_sender_contact) {
        this.adopt_sender_contact = adopt_sender_contact;
    }

    public void setAdopt_sender_demand(String adopt_sender_demand) {
        this.adopt_sender_demand = adopt_sender_demand;
    }

    public void setAdopt_sender_say(String adopt_sender_say) {
        this.adopt_sender_say = adopt_sender_say;
    }

    public void setAdopt_source(String adopt_source) {
        this.adopt_source = adopt_source;
    }

    public void setAdopt_source_desc(String adopt_source_desc) {
        this.adopt_source_desc = adopt_source_desc;
    }


    public int getIs_settle_shop() {
        return is_settle_shop;
    }

    public String getHealth_check_des() {
        return health_check_des;
    }

    public int getIs_sell() {
        return is_sell;
    }

    public String getCity_name() {
        return city_name;
    }

    public int getShop_id() {
        return shop_id;
    }

    public int getRoom_id() {
        return room_id;
    }


    public int getCommuni_status() {
        return communi_status;
    }

    public String getAge_desc() {
        return age_desc;
    }

    public String getCover_image() {
        return cover_image;
    }

    public int getGender() {
        return gender;
    }

    public String getShare_image() {
        return share_image;
    }

    public int getSpecies_id() {
        return species_id;
    }

    public String getSpecies_name() {
        return species_name;
    }


    public int getPid() {
        return pid;
    }


    public int getStatus() {
        return status;
    }

    public String getVaccine_desc() {
        return vaccine_desc;
    }

    public String getParasite_desc() {
        return parasite_desc;
    }

    public String getVaccine_img() {
        return vaccine_img;
    }

    public String getLoc_des() {
        return loc_des;
    }

    public String getBirthday() {
        return birthday;
    }

    public int getIs_sterilize() {
        return is_sterilize;
    }


    public String getPet_level() {
        return pet_level;
    }

    public int getType() {
        return type;
    }

    public int getPet_father_id() {
        return pet_father_id;
    }

    public int getPet_mother_id() {
        return pet_mother_id;
    }

    public double getSell_price() {
        return sell_price;
    }

    public double getWholesale_price() {
        return wholesale_price;
    }

    public String getCity_code() {
        return city_code;
    }

    public double getDeposit_price() {
        return deposit_price;
    }

    public int getUpdated_time() {
        return updated_time;
    }

    /**
     * Each setter below assigns its field with no checks, so negative prices or unknown codes are
     * stored as given.
     */
    public void setAge_desc(String age_desc) {
        this.age_desc = age_desc;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCity_code(String city_code) {
        this.city_code = city_code;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public void setCommuni_status(int communi_status) {
        this.communi_status = communi_status;
    }

    public void setCover_image(String cover_image) {
        this.cover_image = cover_image;
    }

    public void setDeposit_price(double deposit_price) {
        this.deposit_price = deposit_price;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setHealth_check_des(String health_check_des) {
        this.health_check_des = health_check_des;
    }

    public void setIs_sell(int is_sell) {
        this.is_sell = is_sell;
    }

    public void setIs_settle_shop(int is_settle_shop) {
        this.is_settle_shop = is_settle_shop;
    }

    public void setIs_sterilize(int is_sterilize) {
        this.is_sterilize = is_sterilize;
    }

    public void setParasite_desc(String parasite_desc) {
        this.parasite_desc = parasite_desc;
    }

    public void setPet_father_id(int pet_father_id) {
        this.pet_father_id = pet_father_id;
    }

    public void setPet_level(String pet_level) {
        this.pet_level = pet_level;
    }

    public void setPet_mother_id(int pet_mother_id) {
        this.pet_mother_id = pet_mother_id;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setRoom_id(int room_id) {
        this.room_id = room_id;
    }

    /**
     * Takes any double, including negative values, NaN or infinity, and stores it unchanged.
     */
    public void setSell_price(double sell_price) {
        this.sell_price = sell_price;
    }

    public void setShare_image(String share_image) {
        this.share_image = share_image;
    }

    public void setShop_id(int shop_id) {
        this.shop_id = shop_id;
    }

    public void setSpecies_id(int species_id) {
        this.species_id = species_id;
    }

    public void setSpecies_name(String species_name) {
        this.species_name = species_name;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdated_time(int updated_time) {
        this.updated_time = updated_time;
    }

    public void setVaccine_desc(String vaccine_desc) {
        this.vaccine_desc = vaccine_desc;
    }

    public void setVaccine_img(String vaccine_img) {
        this.vaccine_img = vaccine_img;
    }

    public void setLoc_des(String loc_des) {
        this.loc_des = loc_des;
    }

    public void setWholesale_price(double wholesale_price) {
        this.wholesale_price = wholesale_price;
    }
}
