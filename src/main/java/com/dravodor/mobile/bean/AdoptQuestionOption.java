/*
 * Represents one option of a question, linked by qid, with int flags for whether it is selected
 * and whether it is right. This class never compares the two, and both read 0 until set.
 */
package com.dravodor.mobile.bean;

public class AdoptQuestionOption {
    public String content;
	public int qid;
	public int oid;
    public int is_select;
    public int is_right;	 // 是否正确

	public String getContent() {
		return content;
	}
	public int getIs_right() {
		return is_right;
	}
	public int getIs_select() {
		return is_select;
	}
	public int getOid() {
		return oid;
	}
	public int getQid() {
		return qid;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setIs_right(int is_right) {
		this.is_right = is_right;
	}
	public void setIs_select(int is_select) {
		this.is_select = is_select;
	}
	public void setOid(int oid) {
		this.oid = oid;
	}
	public void setQid(int qid) {
		this.qid = qid;
	}


}
