/*
 * Holds a user id, a city given by both code and name, a location name, and int age, status and
 * time values. The accessors read and write the public fields directly and apply no checks.
 */
package com.dravodor.mobile.bean;

public class AdoptPush {

	public int uid;
	/**
	 * city_code and city_name are set separately, so nothing here keeps the pair consistent.
	 */
	public String city_code;
	public String city_name;
	public String loc_name;
	public int age;
	public int status;
	public int created_time;

	public int getAge() {
		return age;
	}
	public String getCity_code() {
		return city_code;
	}
	public String getCity_name() {
		return city_name;
	}
	public int getCreated_time() {
		return created_time;
	}
	public String getLoc_name() {
		return loc_name;
	}
	public int getStatus() {
		return status;
	}
	public int getUid() {
		return uid;
	}
	public void setAge(int age) {
		this.age = age;
	}
	public void setCity_code(String city_code) {
		this.city_code = city_code;
	}
	public void setCity_name(String city_name) {
		this.city_name = city_name;
	}
	public void setCreated_time(int created_time) {
		this.created_time = created_time;
	}

	public void setLoc_name(String loc_name) {
		this.loc_name = loc_name;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public void setUid(int uid) {
		this.uid = uid;
	}

}
