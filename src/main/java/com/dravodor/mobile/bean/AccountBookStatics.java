/*
 * Carries one summary row of expenses for a type. The share arrives already formatted as a String
 * in percent, while the total stays a double, and the accessors copy the fields directly.
 */
package com.dravodor.mobile.bean;

public class AccountBookStatics {
	public String percent;		// 占比
	public double total_expense;   // 总金额
	public int type;				// 类型

	public String getPercent() {
		return percent;
	}
	public double getTotal_expense() {
		return total_expense;
	}

	public int getType() {
		return type;
	}

	public void setPercent(String percent) {
		this.percent = percent;
	}
	public void setTotal_expense(double total_expense) {
		this.total_expense = total_expense;
	}

	public void setType(int type) {
		this.type = type;
	}

}
