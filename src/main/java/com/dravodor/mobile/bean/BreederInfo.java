/*
 * Holds a breeder's profile: name, images, contact and payment accounts, location, descriptive
 * text, several totals and a list of PetInfo. Every field is public, and each getter and setter
 * copies it directly, so callers may use either path and see the same state. No method computes or
 * checks anything, so the totals and the list are whatever the data supplies.
 */
package com.dravodor.mobile.bean;

import java.util.List;

public class BreederInfo {

	public int  	 		bid;
	public String 	    	name;							// 繁育商户名字
	public String 	    	cover_image;					// 封面图片
	public String 	    	banner_image;				// banner宣传大图
	public String 	    	contact_weixin;					// 联系人微信
	/**
	 * alipay_account and alipay_name are separate Strings, so nothing here keeps a name matched to
	 * its account.
	 */
	public String 	    	alipay_account;
	public String 	    	alipay_name;
	/**
	 * Longitude and latitude are kept as Strings, so any use as numbers needs parsing. The class
	 * does no conversion, and an unset value is null.
	 */
	public String 	    	loc_longitude;			//经度
	public String 	    	loc_latitude;			//纬度
	public String 	    	loc_address;			//具体地址
	/**
	 * The city is held both as a code and as a name, set independently, so a caller changing one
	 * must change the other.
	 */
	public String 	    	loc_city_code;			//所在市区Code
	public String 	    	loc_city_name;			//所在市区name
	public String 	    	description;					// 描述信息
	public String 	    	species_des;					// 品种介绍或者小标题
	/**
	 * status has no listed codes here; it is an int that reads 0 until set.
	 */
	public int             status;
	public int 	    	uid;
	public int             petbuy_count;					// 积分数量
	/**
	 * These four totals are stored values, not counts taken from pet_list, so pet_count can differ
	 * from the list's size.
	 */
	public int				parent_count;					// 公猫母猫总数
	public int 	schedule_count;					// 排期总数
	public int 	batch_count;                    // 批次总数
	public int 	pet_count;                    // 宠物总数

	/**
	 * updated_time is an int, and nothing here updates it when other fields change.
	 */
	public int updated_time;

	/**
	 * pet_list is null until set. getPet_list returns the same list, so changes made through it
	 * show in this object.
	 */
	public List<PetInfo> pet_list;
	public String getAlipay_account() {
		return alipay_account;
	}
	public String getAlipay_name() {
		return alipay_name;
	}
	public String getBanner_image() {
		return banner_image;
	}
	public int getBatch_count() {
		return batch_count;
	}
	public int getBid() {
		return bid;
	}
	public String getContact_weixin() {
		return contact_weixin;
	}
	public String getCover_image() {
		return cover_image;
	}
	public String getDescription() {
		return description;
	}
	public String getLoc_address() {
		return loc_address;
	}
	public String getLoc_city_code() {
		return loc_city_code;
	}
	public String getLoc_city_name() {
		return loc_city_name;
	}
	public String getLoc_latitude() {
		return loc_latitude;
	}
	public String getLoc_longitude() {
		return loc_longitude;
	}
	public String getName() {
		return name;
	}
	public int getParent_count() {
		return parent_count;
	}

	public int getPet_count() {
		return pet_count;
	}
	public List<PetInfo> getPet_list() {
		return pet_list;
	}
	public int getPetbuy_count() {
		return petbuy_count;
	}
	public int getSchedule_count() {
		return schedule_count;
	}
	public String getSpecies_des() {
		return species_des;
	}
	public int getStatus() {
		return status;
	}
	public int getUid() {
		return uid;
	}
	public int getUpdated_time() {
		return updated_time;
	}
	public void setAlipay_account(String alipay_account) {
		this.alipay_account = alipay_account;
	}
	public void setAlipay_name(String alipay_name) {
		this.alipay_name = alipay_name;
	}
	public void setBanner_image(String banner_image) {
		this.banner_image = banner_image;
	}
	public void setBatch_count(int batch_count) {
		this.batch_count = batch_count;
	}
	public void setBid(int bid) {
		this.bid = bid;
	}
	public void setContact_weixin(String contact_weixin) {
		this.contact_weixin = contact_weixin;
	}
	public void setCover_image(String cover_image) {
		this.cover_image = cover_image;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public void setLoc_address(String loc_address) {
		this.loc_address = loc_address;
	}
	public void setLoc_city_code(String loc_city_code) {
		this.loc_city_code = loc_city_code;
	}
	public void setLoc_city_name(String loc_city_name) {
		this.loc_city_name = loc_city_name;
	}
	public void setLoc_latitude(String loc_latitude) {
		this.loc_latitude = loc_latitude;
	}
	public void setLoc_longitude(String loc_longitude) {
		this.loc_longitude = loc_longitude;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setParent_count(int parent_count) {
		this.parent_count = parent_count;
	}
	public void setPet_count(int pet_count) {
		this.pet_count = pet_count;
	}
	public void setPet_list(List<PetInfo> pet_list) {
		this.pet_list = pet_list;
	}
	public void setPetbuy_count(int petbuy_count) {
		this.petbuy_count = petbuy_count;
	}
	public void setSchedule_count(int schedule_count) {
		this.schedule_count = schedule_count;
	}
	public void setSpecies_des(String species_des) {
		this.species_des = species_des;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public void setUid(int uid) {
		this.uid = uid;
	}
	public void setUpdated_time(int updated_time) {
		this.updated_time = updated_time;
	}






	
}
