/*
 * Tracks one user's progress through the adoption checks, with one int flag per step plus an
 * overall status. The accessors only copy values in and out and apply no rules. Nothing here ties
 * the flags to adopt_auth_status, so a caller must set each field itself.
 */
package com.dravodor.mobile.bean;

public class AdoptApply {

	public int		uid;
	public int		pass_exam_id;		// 及格的考试id
	/**
	 * Unlike the flags below it, this one can be negative. A fresh object reads 0, the "not filled
	 * in" state.
	 */
	public int		pass_is_condition;  // 是否通过基础条件，0:未填写, 1:通过,-1:不通过
	public int		pass_is_study;		// 是否观看内部视频，0:未观看, 1:已通过
	public int		pass_is_exam;		// 是否通过领养考试
	public int		pass_is_form;		// 是否通过领养申请表
	public int		pass_is_agreement;  // 是否同意领养协议
	public int		adopt_auth_status;  // 领养资格情况：0：未申请，1：申请中，2：已通过

	public int getAdopt_auth_status() {
		return adopt_auth_status;
	}
	public int getPass_exam_id() {
		return pass_exam_id;
	}
	public int getPass_is_agreement() {
		return pass_is_agreement;
	}
	public int getPass_is_condition() {
		return pass_is_condition;
	}

	public int getPass_is_exam() {
		return pass_is_exam;
	}
	public int getPass_is_form() {
		return pass_is_form;
	}
	public int getPass_is_study() {
		return pass_is_study;
	}
	public int getUid() {
		return uid;
	}
	public void setAdopt_auth_status(int adopt_auth_status) {
		this.adopt_auth_status = adopt_auth_status;
	}

	public void setPass_exam_id(int pass_exam_id) {
		this.pass_exam_id = pass_exam_id;
	}
	public void setPass_is_agreement(int pass_is_agreement) {
		this.pass_is_agreement = pass_is_agreement;
	}

	public void setPass_is_condition(int pass_is_condition) {
		this.pass_is_condition = pass_is_condition;
	}
	public void setPass_is_exam(int pass_is_exam) {
		this.pass_is_exam = pass_is_exam;
	}
	public void setPass_is_form(int pass_is_form) {
		this.pass_is_form = pass_is_form;
	}
	public void setPass_is_study(int pass_is_study) {
		this.pass_is_study = pass_is_study;
	}
	public void setUid(int uid) {
		this.uid = uid;
	}


}
