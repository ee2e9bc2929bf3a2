/*
 * Groups breeder content items under one titled section, holding them in detail_list alongside a
 * weight and a count. The accessors read and write the public fields directly.
 */
package com.dravodor.mobile.bean;

import java.util.List;

public class BreederDetailConfig {


	public int						cid;				// 配置id
	public int 					weight;				// 权重
	public String					title;				// 项目标题
	public String 					brief;				// 项目标题信息
	public String 					description;		// 项目描述信息

	/**
	 * count is stored on its own and is not derived from detail_list, so it can differ from the
	 * list's size unless the caller keeps them matched.
	 */
	public int      				count;				// 数量
	public List<BreederDetail>		detail_list;   // 图文信息

	public String getBrief() {
		return brief;
	}
	public int getCid() {
		return cid;
	}
	public int getCount() {
		return count;
	}
	public String getDescription() {
		return description;
	}
	public List<BreederDetail> getDetail_list() {
		return detail_list;
	}
	public String getTitle() {
		return title;
	}
	public int getWeight() {
		return weight;
	}
	public void setBrief(String brief) {
		this.brief = brief;
	}
	public void setCid(int cid) {
		this.cid = cid;
	}
	public void setCount(int count) {
		this.count = count;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public void setDetail_list(List<BreederDetail> detail_list) {
		this.detail_list = detail_list;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setWeight(int weight) {
		this.weight = weight;
	}


}
