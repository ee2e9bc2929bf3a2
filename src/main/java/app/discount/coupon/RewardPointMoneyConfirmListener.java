/*
 * Confirm dialog listener for the reward point screen. On confirm it calls the activity's static
 * money exchange trigger with the activity it holds; onCancel is an empty method.
 */
package app.discount.coupon;

import com.dravodor.mobile.activity.discount.RewardPointUseActivity;

import app.ui.dialog.ConfirmDialog;

/**
 * 确认对话框的监听器。
 */
public class RewardPointMoneyConfirmListener implements ConfirmDialog.ConfirmListener {

    /**
     * Confirming triggers the money exchange for this activity.
     */
    public final RewardPointUseActivity activity;

    public RewardPointMoneyConfirmListener(RewardPointUseActivity activity) {
        this.activity = activity;
    }

    /**
     * The exchange is started on whichever thread delivers the dialog callback; this class handles
     * no request result.
     */
    @Override
    public void onConfirm() {
        // Cancelling leaves everything unchanged.
        RewardPointUseActivity.triggerExchangeMoney(activity);
    }

    @Override
    public void onCancel() {
    }
}
