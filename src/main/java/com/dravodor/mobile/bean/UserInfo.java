/*
 * Holds one user's profile as flat public fields: identity and text details, role and type codes,
 * three int flags, a wallet balance, social and reward counts, a member_expire_time, a default_pid
 * and several city and district values. Getters and setters come in interleaved pairs and only
 * store or return values, so anything holding the same instance sees every change. The same type
 * is nested in TeamMember.user_info and UserBlack.b_user_info.
 */
package com.dravodor.mobile.bean;

/**
 * A user's profile as the backend returns it (user_info); the signed-in user's copy is kept by YMApplication.
 */
public class UserInfo {
    public int uid;
    public String nickname;
    /**
     * gender is a bare int code that defaults to 0, so an unset gender cannot be told apart from a
     * stored 0.
     */
    public int gender;
    /**
     * birthday is text, kept in whatever format it arrives in; nothing here parses it into a date.
     */
    public String birthday;
    public String signature;
    public int customer_role_type;
    public int user_type;
    public int user_level;
    /**
     * is_adopter, is_volunteer and is_breeder are ints rather than booleans, so the bean keeps any
     * number it is given, and all three start at 0.
     */
    public int is_adopter;
    public int is_volunteer;
    public int is_breeder;
    /**
     * A double, so amounts are held as binary fractions without rounding. Sums built from it can
     * show tiny errors; for example, 0.1 + 0.2 gives 0.30000000000000004.
     */
    public double wallet_balance;
    public int fan_num;
    public int follow_num;
    public int like_num;
    public int cat_num;
    /**
     * reward_points and reward_points_use are two separate counts; nothing here subtracts one from
     * the other or keeps them in any order.
     */
    public int reward_points;
    public int reward_points_use;
    /**
     * The only long field, so it can hold values beyond the int range; this class does not fix its
     * unit.
     */
    public long member_expire_time;
    public int default_pid;
    /**
     * city_code, city_name, district_code, resident_city and resident_city_code are independent
     * strings. Setting one never updates the others, so a code and its name can differ if only one
     * of them is set.
     */
    public String city_code;
    public String city_name;
    public String district_code;
    public String resident_city;
    public String resident_city_code;
    public String pet_experience;
    public String auth_role_des;

    /**
     * The explicit no-argument constructor sets nothing, so every int is 0, the double is 0.0, the
     * long is 0 and every String is null until filled.
     */
    public UserInfo() {
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public int getCustomer_role_type() {
        return customer_role_type;
    }

    public void setCustomer_role_type(int customer_role_type) {
        this.customer_role_type = customer_role_type;
    }

    public int getUser_type() {
        return user_type;
    }

    public void setUser_type(int user_type) {
        this.user_type = user_type;
    }

    public int getUser_level() {
        return user_level;
    }

    public void setUser_level(int user_level) {
        this.user_level = user_level;
    }

    public int getIs_adopter() {
        return is_adopter;
    }

    public void setIs_adopter(int is_adopter) {
        this.is_adopter = is_adopter;
    }

    public int getIs_volunteer() {
        return is_volunteer;
    }

    public void setIs_volunteer(int is_volunteer) {
        this.is_volunteer = is_volunteer;
    }

    public int getIs_breeder() {
        return is_breeder;
    }

    public void setIs_breeder(int is_breeder) {
        this.is_breeder = is_breeder;
    }

    public double getWallet_balance() {
        return wallet_balance;
    }

    public void setWallet_balance(double wallet_balance) {
        this.wallet_balance = wallet_balance;
    }

    public int getFan_num() {
        return fan_num;
    }

    public void setFan_num(int fan_num) {
        this.fan_num = fan_num;
    }

    public int getFollow_num() {
        return follow_num;
    }

    public void setFollow_num(int follow_num) {
        this.follow_num = follow_num;
    }

    public int getLike_num() {
        return like_num;
    }

    public void setLike_num(int like_num) {
        this.like_num = like_num;
    }

    public int getCat_num() {
        return cat_num;
    }

    public void setCat_num(int cat_num) {
        this.cat_num = cat_num;
    }

    public int getReward_points() {
        return reward_points;
    }

    public void setReward_points(int reward_points) {
        this.reward_points = reward_points;
    }

    public int getReward_points_use() {
        return reward_points_use;
    }

    public void setReward_points_use(int reward_points_use) {
        this.reward_points_use = reward_points_use;
    }

    public long getMember_expire_time() {
        return member_expire_time;
    }

    public void setMember_expire_time(long member_expire_time) {
        this.member_expire_time = member_expire_time;
    }

    public int getDefault_pid() {
        return default_pid;
    }

    public void setDefault_pid(int default_pid) {
        this.default_pid = default_pid;
    }

    public String getCity_code() {
        return city_code;
    }

    public void setCity_code(String city_code) {
        this.city_code = city_code;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getDistrict_code() {
        return district_code;
    }

    public void setDistrict_code(String district_code) {
        this.district_code = district_code;
    }

    public String getResident_city() {
        return resident_city;
    }

    public void setResident_city(String resident_city) {
        this.resident_city = resident_city;
    }

    public String getResident_city_code() {
        return resident_city_code;
    }

    public void setResident_city_code(String resident_city_code) {
        this.resident_city_code = resident_city_code;
    }

    public String getPet_experience() {
        return pet_experience;
    }

    public void setPet_experience(String pet_experience) {
        this.pet_experience = pet_experience;
    }

    public String getAuth_role_des() {
        return auth_role_des;
    }

    public void setAuth_role_des(String auth_role_des) {
        this.auth_role_des = auth_role_des;
    }
}
