/*
 * Collects one foster application as a mutable record: identity and ID card image references, a
 * group of location fields, household and room details, a deposit amount and two status-like
 * integers. Every field is public and also has a snake_case getter and setter that only read or
 * assign it, so neither path validates, converts or defaults anything. Strings that are never set
 * stay null and ints stay 0, which for the 0/1 room flags means the "no" or "not convenient"
 * value.
 */
package com.dravodor.mobile.bean;

/**
 * 寄养申请信息
 */
public class FosterApply {
    // 预填信息
    public String real_name; // 真实姓名
    /**
     * The three ID card fields are separate strings; nothing ties them together or checks that any
     * of them is present.
     */
    public String idcard_url_face; // 身份证人像面
    public String idcard_url_back; // 身份证国徽面
    public String idcard_url_front; // 身份证正面
    
    public String loc_title;   // 位置标题
    public String loc_block; // 详细地址
    /**
     * The loc_ fields together describe one place, but each is an independent String, so a caller
     * can set a city name without its code and this class will not notice.
     */
    public String loc_ad_code;
    public String loc_ad_name;
    public String loc_city_code;
    public String loc_city_name;
    /**
     * Latitude and longitude are Strings, so any distance or map calculation must parse them first
     * and handle null or non-numeric text.
     */
    public String loc_latitude; // 纬度
    public String loc_longitude; // 经度
    public String loc_image;   // 指定位置缩略图

    public String pet_experience; // 饲养经验
    
    public String room_type; // 家庭类型
    /**
     * room_size is an int, so a fractional area cannot be stored here.
     */
    public int room_size; // 客房面积
    public String room_layout; // 维度，例如2室1厅1厨2卫
    /**
     * These five flags are plain ints; the documented values are 0 and 1, but any other int is
     * accepted and kept as is.
     */
    public int room_is_balcony; // 是否有阳台 0：没有，1：有
    public int room_is_elevator; // 是否有电梯 0：没有，1：有
    public int room_is_aircondition; // 是否有空调 0：没有，1：有
    public int room_is_heat; // 是否有暖气 0：没有，1：有
    public int room_is_traffic; // 交通是否方便 0：不方便，1：方便
    /**
     * room_images is one String rather than a list, so several images must be packed into that
     * single value by whoever fills it.
     */
    public String room_images; // 客房图片
    
    /**
     * pay_money is an int, so the deposit holds whole units only.
     */
    public int pay_money; // 保证金
    
    // 后台信息
    public int status; // 状态
    /**
     * is_agreement is an int like the room flags; this class does not enforce any value range for
     * it.
     */
    public int is_agreement; // 是否同意协议

    /**
     * uid is stored as given and is not checked against any other field here.
     */
    public int uid;

    public String getIdcard_url_back() {
        return idcard_url_back;
    }

    public String getIdcard_url_face() {
        return idcard_url_face;
    }

    public String getIdcard_url_front() {
        return idcard_url_front;
    }

    public int getIs_agreement() {
        return is_agreement;
    }

    public String getLoc_ad_code() {
        return loc_ad_code;
    }

    public String getLoc_ad_name() {
        return loc_ad_name;
    }

    public String getLoc_block() {
        return loc_block;
    }

    public String getLoc_city_code() {
        return loc_city_code;
    }

    public String getLoc_city_name() {
        return loc_city_name;
    }

    public String getLoc_image() {
        return loc_image;
    }

    public String getLoc_latitude() {
        return loc_latitude;
    }

    public String getLoc_longitude() {
        return loc_longitude;
    }

    public String getLoc_title() {
        return loc_title;
    }

    public int getPay_money() {
        return pay_money;
    }

    public String getPet_experience() {
        return pet_experience;
    }

    public String getReal_name() {
        return real_name;
    }

    public String getRoom_images() {
        return room_images;
    }

    public int getRoom_is_aircondition() {
        return room_is_aircondition;
    }

    public int getRoom_is_balcony() {
        return room_is_balcony;
    }

    public int getRoom_is_elevator() {
        return room_is_elevator;
    }

    public int getRoom_is_heat() {
        return room_is_heat;
    }

    public int getRoom_is_traffic() {
        return room_is_traffic;
    }

    public String getRoom_layout() {
        return room_layout;
    }

    public int getRoom_size() {
        return room_size;
    }

    public String getRoom_type() {
        return room_type;
    }

    public int getStatus() {
        return status;
    }

    public int getUid() {
        return uid;
    }

    public void setIdcard_url_back(String idcard_url_back) {
        this.idcard_url_back = idcard_url_back;
    }

    public void setIdcard_url_face(String idcard_url_face) {
        this.idcard_url_face = idcard_url_face;
    }

    public void setIdcard_url_front(String idcard_url_front) {
        this.idcard_url_front = idcard_url_front;
    }

    public void setIs_agreement(int is_agreement) {
        this.is_agreement = is_agreement;
    }

    public void setLoc_ad_code(String loc_ad_code) {
        this.loc_ad_code = loc_ad_code;
    }

    public void setLoc_ad_name(String loc_ad_name) {
        this.loc_ad_name = loc_ad_name;
    }

    public void setLoc_block(String loc_block) {
        this.loc_block = loc_block;
    }

    public void setLoc_city_code(String loc_city_code) {
        this.loc_city_code = loc_city_code;
    }

    public void setLoc_city_name(String loc_city_name) {
        this.loc_city_name = loc_city_name;
    }

    public void setLoc_image(String loc_image) {
        this.loc_image = loc_image;
    }

    public void setLoc_latitude(String loc_latitude) {
        this.loc_latitude = loc_latitude;
    }

    public void setLoc_longitude(String loc_longitude) {
        this.loc_longitude = loc_longitude;
    }

    public void setLoc_title(String loc_title) {
        this.loc_title = loc_title;
    }

    public void setPay_money(int pay_money) {
        this.pay_money = pay_money;
    }

    public void setPet_experience(String pet_experience) {
        this.pet_experience = pet_experience;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public void setRoom_images(String room_images) {
        this.room_images = room_images;
    }

    public void setRoom_is_aircondition(int room_is_aircondition) {
        this.room_is_aircondition = room_is_aircondition;
    }

    public void setRoom_is_balcony(int room_is_balcony) {
        this.room_is_balcony = room_is_balcony;
    }

    public void setRoom_is_elevator(int room_is_elevator) {
        this.room_is_elevator = room_is_elevator;
    }

    public void setRoom_is_heat(int room_is_heat) {
        this.room_is_heat = room_is_heat;
    }

    public void setRoom_is_traffic(int room_is_traffic) {
        this.room_is_traffic = room_is_traffic;
    }

    public void setRoom_layout(String room_layout) {
        this.room_layout = room_layout;
    }

    public void setRoom_size(int room_size) {
        this.room_size = room_size;
    }

    public void setRoom_type(String room_type) {
        this.room_type = room_type;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
