/*
 * Holds one branch's delivery pricing: fixed amounts for same-city and other-city delivery plus a
 * per-distance rate. The fields are public and the accessors apply no checks, so any fee is
 * computed elsewhere.
 */
package com.dravodor.mobile.bean;

public class BranchCompany {

	public int bid;						// 分公司id
	public String branch_name;				// 分公司名字
	public String city_code;				// 所在的市code
	public String express_cities;			// 邮寄到的城市
	/**
	 * Both fixed prices are ints while mile_price is a float, so adding them in a fee sum promotes
	 * the result to float.
	 */
	public int   price_same_city;				// 同城的固定金额
	public int   price_diff_city;				// 异地的固定金额
	/**
	 * mile_free has no note; it is an int stored next to the distance pricing and reads 0 until
	 * set.
	 */
	public int   mile_free;
	public float mile_price;				// 异地每公里的金额

	public int getBid() {
		return bid;
	}
	public String getBranch_name() {
		return branch_name;
	}
	public String getCity_code() {
		return city_code;
	}
	public String getExpress_cities() {
		return express_cities;
	}
	public int getMile_free() {
		return mile_free;
	}
	public float getMile_price() {
		return mile_price;
	}
	public int getPrice_diff_city() {
		return price_diff_city;
	}
	public int getPrice_same_city() {
		return price_same_city;
	}
	public void setBid(int bid) {
		this.bid = bid;
	}
	public void setBranch_name(String branch_name) {
		this.branch_name = branch_name;
	}
	public void setCity_code(String city_code) {
		this.city_code = city_code;
	}
	public void setExpress_cities(String express_cities) {
		this.express_cities = express_cities;
	}
	public void setMile_free(int mile_free) {
		this.mile_free = mile_free;
	}
	public void setMile_price(float mile_price) {
		this.mile_price = mile_price;
	}
	public void setPrice_diff_city(int price_diff_city) {
		this.price_diff_city = price_diff_city;
	}
	public void setPrice_same_city(int price_same_city) {
		this.price_same_city = price_same_city;
	}



}
