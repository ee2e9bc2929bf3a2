/*
 * Holds one pet expense record as public fields. Each field has a getter and setter that read or
 * write it directly with no checks, so either path sees the same state. The record names its pet
 * both by pet_id and by an embedded UserPet, and nothing here keeps the two in step.
 */
package com.dravodor.mobile.bean;

import java.util.List;

public class AccountBook {

		public int			aid;
		public int			uid;					// 所属人

		public int			pet_id;					// 宠物id
		/**
		 * Only the listed codes 1 to 5 carry a meaning, yet the setter accepts any int, and an
		 * unset record reads 0, which matches none of them.
		 */
		public int			type;					// 1:宠物粮食，2;宠物消耗品，3：宠物体检费，4：日常维护费用:5:其他
		public String		happen_date;			// 费用发生日期
		/**
		 * happen_date and happen_date_stamp are set independently, and nothing here derives one
		 * from the other.
		 */
		public int			happen_date_stamp;		// 费用发生日期时间戳
		public double		expense;				// 费用

		public String		remark;					// 备注信息
		public List<NodeFile>		file_list;		// 文件列表
		public int			created_time;
		public UserPet		pet_info;

		public int getAid() {
			return aid;
		}

		public int getCreated_time() {
			return created_time;
		}

		public double getExpense() {
			return expense;
		}

		public List<NodeFile> getFile_list() {
			return file_list;
		}

		public String getHappen_date() {
			return happen_date;
		}

		public int getHappen_date_stamp() {
			return happen_date_stamp;
		}


		public int getPet_id() {
			return pet_id;
		}

		public UserPet getPet_info() {
			return pet_info;
		}

		public String getRemark() {
			return remark;
		}

		public int getType() {
			return type;
		}

		public int getUid() {
			return uid;
		}

		public void setAid(int aid) {
			this.aid = aid;
		}


		public void setCreated_time(int created_time) {
			this.created_time = created_time;
		}

		public void setExpense(double expense) {
			this.expense = expense;
		}

		public void setFile_list(List<NodeFile> file_list) {
			this.file_list = file_list;
		}

		public void setHappen_date(String happen_date) {
			this.happen_date = happen_date;
		}

		public void setHappen_date_stamp(int happen_date_stamp) {
			this.happen_date_stamp = happen_date_stamp;
		}


		public void setPet_id(int pet_id) {
			this.pet_id = pet_id;
		}


		public void setPet_info(UserPet pet_info) {
			this.pet_info = pet_info;
		}

		public void setRemark(String remark) {
			this.remark = remark;
		}

		public void setType(int type) {
			this.type = type;
		}

		public void setUid(int uid) {
			this.uid = uid;
		}

}
