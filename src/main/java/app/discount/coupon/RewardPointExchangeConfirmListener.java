/*
 * Waits for the user's answer in the exchange confirmation dialog; confirming calls
 * RewardPointUseActivity.exchangeCouponById with the row position saved when the dialog was built,
 * and cancelling does nothing.
 */
package app.discount.coupon;

import com.dravodor.mobile.activity.discount.RewardPointUseActivity;

import app.ui.dialog.ConfirmDialog;

/**
 * 奖励积分兑换用户确认监听器。
 */
public class RewardPointExchangeConfirmListener implements ConfirmDialog.ConfirmListener {

    public final RewardPointExchangeClickListener owner;
    public final int position;

    public RewardPointExchangeConfirmListener(RewardPointExchangeClickListener owner, int i) {
        this.owner = owner;
        this.position = i;
    }

    @Override
    public void onConfirm() {
        RewardPointUseActivity.exchangeCouponById(owner.activity, position);
    }

    @Override
    public void onCancel() {
    }
}
