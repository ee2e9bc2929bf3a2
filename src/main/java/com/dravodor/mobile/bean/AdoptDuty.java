/*
 * Carries int codes, a description and time values for an adoption duty. They are exposed as
 * public fields whose getters and setters apply no checks.
 */
package com.dravodor.mobile.bean;

public class AdoptDuty {

	public int adopt_duty_type;
	public int deposit_status;
	public int deposit_type;
	public String duty_des;
	public int duty_time;
	/**
	 * These two are stored as ints, not booleans, so their meaning rests on the numeric codes the
	 * data uses; an unset object reads 0 for both.
	 */
	public int is_can_post;
	public int is_can_post_special;
	/**
	 * duty_time and next_post_time are plain ints with no unit or conversion in this class.
	 */
	public int next_post_time;


	public int getAdopt_duty_type() {
		return adopt_duty_type;
	}

	public int getDeposit_status() {
		return deposit_status;
	}

	public int getDeposit_type() {
		return deposit_type;
	}

	public String getDuty_des() {
		return duty_des;
	}

	public int getDuty_time() {
		return duty_time;
	}

	public int getIs_can_post() {
		return is_can_post;
	}

	public int getIs_can_post_special() {
		return is_can_post_special;
	}
	public int getNext_post_time() {
		return next_post_time;
	}


	public void setAdopt_duty_type(int adopt_duty_type) {
		this.adopt_duty_type = adopt_duty_type;
	}

	public void setDeposit_status(int deposit_status) {
		this.deposit_status = deposit_status;
	}
	public void setDeposit_type(int deposit_type) {
		this.deposit_type = deposit_type;
	}


	public void setDuty_des(String duty_des) {
		this.duty_des = duty_des;
	}

	public void setDuty_time(int duty_time) {
		this.duty_time = duty_time;
	}

	public void setIs_can_post(int is_can_post) {
		this.is_can_post = is_can_post;
	}

	public void setIs_can_post_special(int is_can_post_special) {
		this.is_can_post_special = is_can_post_special;
	}

	public void setNext_post_time(int next_post_time) {
		this.next_post_time = next_post_time;
	}


}
