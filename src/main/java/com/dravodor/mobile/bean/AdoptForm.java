/*
 * Holds one user's answers to an adoption form. Every answer, the choice-type ones included, is
 * kept as a free String. The accessors copy values straight to and from the public fields. No
 * validation or defaulting happens here, so unanswered fields stay null until set.
 */
package com.dravodor.mobile.bean;

public class AdoptForm {

	public int uid;
	public String info_name;
	public String info_xingbie;
	public String info_nianling;
	public String info_weixin;
	public String info_zhufang;
	public String info_zhuzhi;
	public String info_gongzuo;   //从事的行业或工作
	public String basic_tongyi;
	public String basic_jingli;	// 以往的领养或养猫经历
	/**
	 * This is a single String rather than a list, so if several images are sent they must already
	 * be packed into it before setRoom_images is called.
	 */
	public String room_images;
	/**
	 * Though this is a yes-or-no answer, it is held as a String with no check on its value.
	 */
	public String basic_chuzhong;	// 是否因该接受小猫绝育（应选择是或者不是，
	public String promise_jiuyi;
	/**
	 * Like the other promise fields, this is stored as a String with no fixed set of values
	 * enforced here.
	 */
	public String promise_fangyang; //是否了解并认同领养人的义务：采取必要措施确保宠物的安全与健康以避免宠物遭受身体上的伤害。 每次贩卖领养的动物前需要先征求收养人意见；
	public String promise_yimiao;

	/**
	 * other_beizhu stands apart from the grouped fields and has no rules; it stays null until set.
	 */
	public String other_beizhu;

	public String getBasic_chuzhong() {
		return basic_chuzhong;
	}
	public String getBasic_jingli() {
		return basic_jingli;
	}
	public String getBasic_tongyi() {
		return basic_tongyi;
	}
	public String getInfo_gongzuo() {
		return info_gongzuo;
	}
	public String getInfo_name() {
		return info_name;
	}
	public String getInfo_nianling() {
		return info_nianling;
	}
	public String getInfo_weixin() {
		return info_weixin;
	}
	public String getInfo_xingbie() {
		return info_xingbie;
	}
	public String getInfo_zhufang() {
		return info_zhufang;
	}
	public String getInfo_zhuzhi() {
		return info_zhuzhi;
	}
	public String getOther_beizhu() {
		return other_beizhu;
	}
	public String getPromise_fangyang() {
		return promise_fangyang;
	}
	public String getPromise_jiuyi() {
		return promise_jiuyi;
	}
	public String getPromise_yimiao() {
		return promise_yimiao;
	}
	public String getRoom_images() {
		return room_images;
	}
	/**
	 * uid is the only non-String field, and it reads 0 until set.
	 */
	public int getUid() {
		return uid;
	}
	public void setBasic_chuzhong(String basic_chuzhong) {
		this.basic_chuzhong = basic_chuzhong;
	}

	public void setBasic_jingli(String basic_jingli) {
		this.basic_jingli = basic_jingli;
	}
	public void setBasic_tongyi(String basic_tongyi) {
		this.basic_tongyi = basic_tongyi;
	}
	public void setInfo_gongzuo(String info_gongzuo) {
		this.info_gongzuo = info_gongzuo;
	}
	public void setInfo_name(String info_name) {
		this.info_name = info_name;
	}
	public void setInfo_nianling(String info_nianling) {
		this.info_nianling = info_nianling;
	}
	public void setInfo_weixin(String info_weixin) {
		this.info_weixin = info_weixin;
	}
	public void setInfo_xingbie(String info_xingbie) {
		this.info_xingbie = info_xingbie;
	}
	public void setInfo_zhufang(String info_zhufang) {
		this.info_zhufang = info_zhufang;
	}
	public void setInfo_zhuzhi(String info_zhuzhi) {
		this.info_zhuzhi = info_zhuzhi;
	}
	public void setOther_beizhu(String other_beizhu) {
		this.other_beizhu = other_beizhu;
	}
	public void setPromise_fangyang(String promise_fangyang) {
		this.promise_fangyang = promise_fangyang;
	}
	public void setPromise_jiuyi(String promise_jiuyi) {
		this.promise_jiuyi = promise_jiuyi;
	}
	public void setPromise_yimiao(String promise_yimiao) {
		this.promise_yimiao = promise_yimiao;
	}
	public void setRoom_images(String room_images) {
		this.room_images = room_images;
	}
	public void setUid(int uid) {
		this.uid = uid;
	}
}
