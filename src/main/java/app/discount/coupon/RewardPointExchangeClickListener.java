/*
 * Reacts to the exchange action on a reward coupon row: too few points gives a toast, otherwise a
 * confirmation dialog opens whose listener carries the row position on to the exchange call.
 */
package app.discount.coupon;

import com.dravodor.mobile.activity.discount.RewardPointUseActivity;

import app.adapter.RewardCouponAdapter;
import app.ui.dialog.ConfirmDialog;
import app.util.UiUtil;

/**
 * 奖励积分兑换优惠券点击（兑换）监听器。
 */
public class RewardPointExchangeClickListener implements RewardCouponAdapter.ItemActionListener {

    public final RewardPointUseActivity activity;

    public RewardPointExchangeClickListener(RewardPointUseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemAction(int position, int points) {
        // Equal points pass the check: with 100 points and a cost of 100 the dialog opens.
        if (activity.points < points) {
            UiUtil.showToast(activity.context, "可兑换积分不足");
        } else {
            final ConfirmDialog dialog = new ConfirmDialog(activity.context,
                    new RewardPointExchangeConfirmListener(this, position));
            dialog.setTitleText("确认要兑换优惠券？", 0);
            dialog.setConfirmButton("确认", 0);
            dialog.show();
        }
    }
}
