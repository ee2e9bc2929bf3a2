/*
 * Carries the payout account and the name on it as two public fields; the getters and setters only
 * read and write those fields, with no checks.
 */
package com.dravodor.mobile.bean;

/**
 * The account withdrawals are paid to.
 */
public class WithdrawAccount {
    public String alipay_account;
    public String alipay_name;

    public String getAlipay_account() {
        return alipay_account;
    }

    public String getAlipay_name() {
        return alipay_name;
    }

    public void setAlipay_account(String alipay_account) {
        this.alipay_account = alipay_account;
    }

    public void setAlipay_name(String alipay_name) {
        this.alipay_name = alipay_name;
    }
}
