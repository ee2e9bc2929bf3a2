/*
 * Passes the cid and reward_points of the coupon at the captured position in the owning
 * RewardCouponAdapter to that adapter's listener through onItemAction. Both values are read from
 * the list at click time.
 */
package app.adapter;

import android.view.View;

public class RewardCouponClickListener implements View.OnClickListener {

    public final RewardCouponAdapter owner;
    public final int position;

    public RewardCouponClickListener(RewardCouponAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        owner.listener.onItemAction(
                owner.coupons.get(position).getCid(),
                owner.coupons.get(position).getReward_points());
    }
}
