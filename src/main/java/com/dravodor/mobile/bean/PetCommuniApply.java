/*
 * Carries one adoption application. The applicant and the pet each appear both as an int id and as
 * a nested detail object, and each is set separately with no link kept between them.
 */
package com.dravodor.mobile.bean;

/**
 * 宠主领养申请
 */
public class PetCommuniApply {

    public int aid;//	Y	int	申请ID

    public int adopt_uid;//	Y	int	申请用户UID

    /**
     * Nothing keeps this object in step with adopt_uid, so a caller that sets one must set the
     * other to keep them matching. It stays null until assigned.
     */
    public UserInfo adopt_user_info;//Y	object	申请用户(用户详情)

    public int created_time;//Y	int	申请时间

    public int pet_id;//	Y	int	宠物ID

    public PetInfo pet_info;//		object	宠物详情

    /**
     * Plain int, so values outside the three listed codes are stored as they are. A fresh instance
     * holds 0.
     */
    public int status;//	Y	int	申请状态
    //0-待审核
    //1-已拒绝
    //2-已通过


    public int getAdopt_uid() {
        return adopt_uid;
    }

    public UserInfo getAdopt_user_info() {
        return adopt_user_info;
    }

    public int getAid() {
        return aid;
    }

    public int getCreated_time() {
        return created_time;
    }

    public int getPet_id() {
        return pet_id;
    }

    public PetInfo getPet_info() {
        return pet_info;
    }

    public int getStatus() {
        return status;
    }

    public void setAdopt_uid(int adopt_uid) {
        this.adopt_uid = adopt_uid;
    }

    public void setAdopt_user_info(UserInfo adopt_user_info) {
        this.adopt_user_info = adopt_user_info;
    }

    public void setAid(int aid) {
        this.aid = aid;
    }

    public void setCreated_time(int created_time) {
        this.created_time = created_time;
    }

    public void setPet_id(int pet_id) {
        this.pet_id = pet_id;
    }

    public void setPet_info(PetInfo pet_info) {
        this.pet_info = pet_info;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
