/*
 * Holds three int amounts (money, bonus_money and bonus_member_month) that are set at construction
 * and can change later through the setters or the public fields.
 */
package com.dravodor.mobile.bean;

public class RechargeBonus {
    public int money;
    public int bonus_money;
    public int bonus_member_month;

    /**
     * This is the only constructor, so all three values must be given, in the order money,
     * bonus_money, bonus_member_month. For example, new RechargeBonus(100, 20, 1) sets money to
     * 100, bonus_money to 20 and bonus_member_month to 1.
     */
    public RechargeBonus(int money, int bonus_money, int bonus_member_month) {
        this.money = money;
        this.bonus_money = bonus_money;
        this.bonus_member_month = bonus_member_month;
    }

    public int getBonus_member_month() {
        return bonus_member_month;
    }

    public int getBonus_money() {
        return bonus_money;
    }

    public int getMoney() {
        return money;
    }

    public void setBonus_member_month(int bonus_member_month) {
        this.bonus_member_month = bonus_member_month;
    }

    public void setBonus_money(int bonus_money) {
        this.bonus_money = bonus_money;
    }

    public void setMoney(int money) {
        this.money = money;
    }
}
