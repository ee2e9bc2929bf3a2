/*
 * Opens a detail screen for the coupon in one coupon row, and picks the target screen by coupon
 * type. It reads the context and the coupon list from the owning CouponAdapter. Type 0 opens the
 * coupon-product screen keyed by "cid", type 2 opens the service detail screen keyed by "type",
 * and any other type does nothing.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dravodor.mobile.activity.discount.CouponProductActivity;
import com.dravodor.mobile.activity.service.ServiceDetailActivity;
import com.dravodor.mobile.bean.CouponInfo;

public class CouponClickListener implements View.OnClickListener {

    public final CouponAdapter adapter;
    public final CouponInfo coupon;
    public final int position;

    public CouponClickListener(CouponAdapter adapter, CouponInfo coupon, int position) {
        this.adapter = adapter;
        this.coupon = coupon;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The type comes from the coupon captured at bind time, but the extras come from
        // adapter.coupons at the captured position, so the two refer to the same record only while
        // that list is unchanged.
        if (coupon.getType() == 0) {
            Context context = adapter.context;
            context.startActivity(
                    new Intent(context, CouponProductActivity.class)
                            .putExtra("cid", adapter.coupons.get(position).getCid()));
        } else if (coupon.getType() == 2) {
            // 服务代金券
            Context context = adapter.context;
            // Integer.valueOf yields an Integer, so node_ids is stored as an int extra under
            // "type".
            context.startActivity(
                    new Intent(context, ServiceDetailActivity.class)
                            .putExtra("type", Integer.valueOf(adapter.coupons.get(position).getNode_ids())));
        }
    }
}
