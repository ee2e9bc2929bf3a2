/*
 * Represents one foster home listing as a mutable record. It combines host-entered details,
 * location, pricing and back-end state with client-side display data such as the cover image,
 * attached files, rating and distance. Fields are public and also exposed through snake_case
 * getters and setters that only read or assign, so the class performs no validation, conversion or
 * defaulting. Many fields match FosterApply in name and type, including the room details, room
 * flags, loc_ fields and pet_experience, so the two can be mapped field by field.
 */
package com.dravodor.mobile.bean;

import java.util.List;

public class FosterInfo {
    public int fid; // 寄养编号
    public int uid; // 用户编号
    
    public String name; // 家庭名称
    public String room_type; // 家庭类型
    /**
     * room_size is an int, as in FosterApply, so the area holds whole numbers only.
     */
    public int room_size; // 客房面积
    public String room_layout; // 维度（例如2室1厅1厨2卫）
    
    /**
     * room_images is a single String, separate from file_list below; this class does not keep the
     * two in step.
     */
    public String room_images; // 客房图片
    /**
     * The intro_ fields are free-form Strings with no length or presence rule applied here; any
     * that are never set stay null.
     */
    public String intro_room; // 寄养房间介绍
    public String intro_service; // 提供服务介绍
    public String intro_mypet; // 我的宠物介绍
    public String intro_extra; // 额外服务介绍
    public String intro_bring; // 携带个人物品
    public String intro_provide; // 提供玩具/食物
    public String intro_term; // 注意事项
    
    /**
     * These 0/1 flags are ints with no range check, so any int assigned through the field or the
     * setter is kept.
     */
    public int room_is_balcony; // 是否有阳台 0：没有，1：有
    public int room_is_elevator; // 是否有电梯 0：没有，1：有
    public int room_is_aircondition; // 是否有空调 0：没有，1：有
    public int room_is_heat; // 是否有暖气 0：没有，1：有
    public int room_is_traffic; // 交通是否方便 0：不方便，1：方便
    
    /**
     * Prices are doubles, so arithmetic on them can show binary rounding; for example 0.1 + 0.2
     * yields 0.30000000000000004. Nothing here relates price_member to price.
     */
    public double price; // 寄养价格
    public double price_member; // 会员价
    public String loc_title;   // 位置标题
    public String loc_block; // 详细地址
    public String loc_ad_code;
    public String loc_ad_name;
    public String loc_city_code;
    public String loc_city_name;
    /**
     * The coordinates are Strings and are never parsed here; the distance field is a separate
     * String that this class does not derive from them.
     */
    public String loc_latitude; // 纬度
    public String loc_longitude; // 经度
    public String loc_image;   // 指定位置缩略图
    
    /**
     * contact_tel is a plain String; no phone format is checked.
     */
    public String contact_tel; // 联系方式（手机号）
    
    // 后台信息
    public int is_open; // 是否对外开放
    /**
     * status and is_open are independent ints; this class defines no allowed values for them and
     * no relation between them.
     */
    public int status; // 状态
    
    /**
     * created_time is stored as an int exactly as supplied; no conversion to a date happens here.
     */
    public int created_time;
    
    /**
     * user_info is a nested UserInfo reference that stays null unless set.
     */
    public UserInfo user_info;
    
    // 客户端信息
    public String cover_image; // 封面图
    /**
     * Unlike ForumReply's reply list, file_list has no lazy default: getFile_list returns null
     * until something assigns a list, so callers must check before iterating.
     */
    public List<NodeFile> file_list;
    public int comment_num;
    /**
     * comment_score is a double stored alongside comment_num; nothing here computes it from
     * comments or keeps the two consistent.
     */
    public double comment_score; // 评分
    /**
     * distance is a String, so its unit and formatting are whatever the supplier put in it.
     */
    public String distance; // 距离
    /**
     * pet_experience has the same name and type as the matching field in FosterApply.
     */
    public String pet_experience; // 养宠经验
    
    public int getComment_num() {
        return comment_num;
    }
    public double getComment_score() {
        return comment_score;
    }
    public String getContact_tel() {
        return contact_tel;
    }
    public String getCover_image() {
        return cover_image;
    }
    public int getCreated_time() {
        return created_time;
    }
    public String getDistance() {
        return distance;
    }
    public int getFid() {
        return fid;
    }
    /**
     * Returns the stored list object itself, so changes made to it are visible through this
     * record.
     */
    public List<NodeFile> getFile_list() {
        return file_list;
    }
    public String getIntro_bring() {
        return intro_bring;
    }
    public String getIntro_extra() {
        return intro_extra;
    }
    public String getIntro_mypet() {
        return intro_mypet;
    }
    public String getIntro_provide() {
        return intro_provide;
    }
    public String getIntro_room() {
        return intro_room;
    }
    public String getIntro_service() {
        return intro_service;
    }
    public String getIntro_term() {
        return intro_term;
    }
    public int getIs_open() {
        return is_open;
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
    public String getName() {
        return name;
    }
    public String getPet_experience() {
        return pet_experience;
    }
    public double getPrice() {
        return price;
    }
    public double getPrice_member() {
        return price_member;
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
    public UserInfo getUser_info() {
        return user_info;
    }
    public void setComment_num(int comment_num) {
        this.comment_num = comment_num;
    }
    public void setComment_score(double comment_score) {
        this.comment_score = comment_score;
    }
    public void setContact_tel(String contact_tel) {
        this.contact_tel = contact_tel;
    }
    public void setCover_image(String cover_image) {
        this.cover_image = cover_image;
    }
    public void setCreated_time(int created_time) {
        this.created_time = created_time;
    }
    public void setDistance(String distance) {
        this.distance = distance;
    }
    public void setFid(int fid) {
        this.fid = fid;
    }
    public void setFile_list(List<NodeFile> file_list) {
        this.file_list = file_list;
    }
    public void setIntro_bring(String intro_bring) {
        this.intro_bring = intro_bring;
    }
    public void setIntro_extra(String intro_extra) {
        this.intro_extra = intro_extra;
    }
    public void setIntro_mypet(String intro_mypet) {
        this.intro_mypet = intro_mypet;
    }
    public void setIntro_provide(String intro_provide) {
        this.intro_provide = intro_provide;
    }
    public void setIntro_room(String intro_room) {
        this.intro_room = intro_room;
    }
    public void setIntro_service(String intro_service) {
        this.intro_service = intro_service;
    }
    public void setIntro_term(String intro_term) {
        this.intro_term = intro_term;
    }
    public void setIs_open(int is_open) {
        this.is_open = is_open;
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
    public void setName(String name) {
        this.name = name;
    }
    public void setPet_experience(String pet_experience) {
        this.pet_experience = pet_experience;
    }
    public void setPrice(double price) {
        this.price = price;
    }
    public void setPrice_member(double price_member) {
        this.price_member = price_member;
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
    public void setUser_info(UserInfo user_info) {
        this.user_info = user_info;
    }
}
