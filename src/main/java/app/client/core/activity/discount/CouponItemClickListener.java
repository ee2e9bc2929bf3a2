/*
 * Used when the coupon list is opened for a result: a tap returns RESULT_OK with the list position
 * under the "position" extra, then closes the screen.
 */
package app.client.core.activity.discount;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dravodor.mobile.activity.discount.CouponListActivity;

/**
 * At checkout, hands the tapped coupon's position back to the checkout screen and closes the list.
 */
public class CouponItemClickListener implements AdapterView.OnItemClickListener {

    public final CouponListActivity activity;

    public CouponItemClickListener(CouponListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only the position is returned and id is ignored, so the caller must read it against the
        // same coupon list order.
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("position", position));
        activity.finish();
    }
}
