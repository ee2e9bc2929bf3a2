/*
 * Holds identity details linked to a user and a pet, as public fields with direct getters and
 * setters. Birthday and sex are kept as Strings, so no format is enforced here.
 */
package com.dravodor.mobile.bean;

public class AdoptIdentify {

	public int cid;
	public int uid;
	public int pet_id;
	public String name;
	public String id_number;
	public String sex;
	public String birthday;
	public String area;
	/**
	 * is_show is an int, not a boolean; it reads 0 until set, and nothing here limits its range.
	 */
	public int is_show;

	public String getArea() {
		return area;
	}
	public String getBirthday() {
		return birthday;
	}
	public int getCid() {
		return cid;
	}
	public String getId_number() {
		return id_number;
	}
	public int getIs_show() {
		return is_show;
	}
	public String getName() {
		return name;
	}
	public int getPet_id() {
		return pet_id;
	}
	public String getSex() {
		return sex;
	}
	public int getUid() {
		return uid;
	}
	public void setArea(String area) {
		this.area = area;
	}
	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}
	public void setCid(int cid) {
		this.cid = cid;
	}
	public void setId_number(String id_number) {
		this.id_number = id_number;
	}
	public void setIs_show(int is_show) {
		this.is_show = is_show;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setPet_id(int pet_id) {
		this.pet_id = pet_id;
	}
	public void setSex(String sex) {
		this.sex = sex;
	}
	public void setUid(int uid) {
		this.uid = uid;
	}


}
