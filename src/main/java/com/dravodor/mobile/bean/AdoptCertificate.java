/*
 * Holds one user's proof images for adopting a pet, each kept as a single String. The getters and
 * setters read and write the public fields directly.
 */
package com.dravodor.mobile.bean;

public class AdoptCertificate {

	public int     cid;
	public int		uid;
	public int     pet_id;			// 认养的宠物id
	public String  img_identify;	// 身份证照片
	public String  img_job;		// 居住证明 或者是 公司证明
	/**
	 * This is stored as one String, so any combined picture must be built before it is set; this
	 * class never splits it.
	 */
	public String  img_address;	// 家庭住址 +家里的照片，  多张拼图
	public int		created_time;

	public int getCid() {
		return cid;
	}
	public int getCreated_time() {
		return created_time;
	}
	public String getImg_address() {
		return img_address;
	}
	public String getImg_identify() {
		return img_identify;
	}
	public String getImg_job() {
		return img_job;
	}
	public int getPet_id() {
		return pet_id;
	}
	public int getUid() {
		return uid;
	}
	public void setCid(int cid) {
		this.cid = cid;
	}
	public void setCreated_time(int created_time) {
		this.created_time = created_time;
	}
	public void setImg_address(String img_address) {
		this.img_address = img_address;
	}
	public void setImg_identify(String img_identify) {
		this.img_identify = img_identify;
	}
	public void setImg_job(String img_job) {
		this.img_job = img_job;
	}
	public void setPet_id(int pet_id) {
		this.pet_id = pet_id;
	}
	public void setUid(int uid) {
		this.uid = uid;
	}


}
