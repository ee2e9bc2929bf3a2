/*
 * Holds ids, int status codes and a cover image for one adoption record. Every field is public,
 * and its getter and setter copy it directly with no checks.
 */
package com.dravodor.mobile.bean;

public class AdoptSend {

	public int oid;
	public int pid;
	public int adopter_uid;
	/**
	 * is_sell, cat_status and duty_status are plain ints whose codes are not defined here; each
	 * reads 0 until set.
	 */
	public int is_sell;
	public int cat_status;
	public String cover_image;
	public int duty_status;

	public int getAdopter_uid() {
		return adopter_uid;
	}

	public int getCat_status() {
		return cat_status;
	}

	public String getCover_image() {
		return cover_image;
	}

	public int getDuty_status() {
		return duty_status;
	}

	public int getIs_sell() {
		return is_sell;
	}

	public int getOid() {
		return oid;
	}

	public int getPid() {
		return pid;
	}

	public void setAdopter_uid(int adopter_uid) {
		this.adopter_uid = adopter_uid;
	}

	public void setCat_status(int cat_status) {
		this.cat_status = cat_status;
	}

	public void setCover_image(String cover_image) {
		this.cover_image = cover_image;
	}

	public void setDuty_status(int duty_status) {
		this.duty_status = duty_status;
	}

	public void setIs_sell(int is_sell) {
		this.is_sell = is_sell;
	}

	public void setOid(int oid) {
		this.oid = oid;
	}

	public void setPid(int pid) {
		this.pid = pid;
	}


}
