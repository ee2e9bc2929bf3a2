/*
 * Holds one content item of a breeder's profile, with fields for text, an image and a video
 * alongside an int type. The class does not check which fields are filled for which type, and the
 * accessors copy values directly.
 */
package com.dravodor.mobile.bean;

public class BreederDetail {

	public int   did;
	public int   breeder_id;
	public int   config_id;
	public int   type;
	public String content;					// 图文的内容
	public String img_url;		    		// 图文的照片
	public String video_url;				// 视频的视频链接
	/**
	 * video_length is an int with no unit stated here; it reads 0 when no value has been set.
	 */
	public int   video_length;
	public int getBreeder_id() {
		return breeder_id;
	}
	public int getConfig_id() {
		return config_id;
	}

	public String getContent() {
		return content;
	}
	public int getDid() {
		return did;
	}
	public String getImg_url() {
		return img_url;
	}
	public int getType() {
		return type;
	}
	public int getVideo_length() {
		return video_length;
	}
	public String getVideo_url() {
		return video_url;
	}
	public void setBreeder_id(int breeder_id) {
		this.breeder_id = breeder_id;
	}
	public void setConfig_id(int config_id) {
		this.config_id = config_id;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setDid(int did) {
		this.did = did;
	}
	public void setImg_url(String img_url) {
		this.img_url = img_url;
	}
	public void setType(int type) {
		this.type = type;
	}
	public void setVideo_length(int video_length) {
		this.video_length = video_length;
	}
	public void setVideo_url(String video_url) {
		this.video_url = video_url;
	}





}
