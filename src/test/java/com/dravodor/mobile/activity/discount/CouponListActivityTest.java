/*
 * Checks the coupon list screen in both of its modes. Normally it loads the signed-in user's
 * coupons from seeded backend records and shows an empty view when there are none. With
 * is_from_checkout it lists AppState.couponList and returns the picked position as its result. A
 * product coupon's enter button opens the product list for that coupon's cid.
 */
package com.dravodor.mobile.activity.discount;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;
import com.dravodor.mobile.YMApplication;
import com.dravodor.mobile.bean.CouponInfo;
import com.dravodor.mobile.bean.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import app.config.AppState;

@RunWith(RobolectricTestRunner.class)
public class CouponListActivityTest {

    @Test
    public void listsMyCoupons() throws Exception {
        UserInfo user = AppHost.signIn();
        // The seeded coupon carries the signed-in user's uid, which ties it to this user's list.
        AppHost.install().load("{\"records\": {\"coupon\": [{\"uid\": " + user.getUid()
                + ", \"cid\": 3, \"name\": \"10 off\", \"discount\": 10, \"limit_price\": 99}]}}");
        CouponListActivity activity = Robolectric.buildActivity(CouponListActivity.class).setup().get();
        AppHost.waitFor(() -> activity.coupons.size() == 1);
        assertEquals("10 off", activity.coupons.get(0).getName());
        // Loading the list also records the coupon count on the application object.
        assertEquals(1, YMApplication.getInstance().getCouponCount());
    }

    @Test
    public void noCouponsShowsTheEmptyView() throws Exception {
        AppHost.signIn();
        CouponListActivity activity = Robolectric.buildActivity(CouponListActivity.class).setup().get();
        // An empty result is shown by swapping views, so the test waits for the empty view and
        // then checks that the list is hidden.
        AppHost.waitFor(() -> activity.emptyView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.listView.getVisibility());
    }

    @Test
    public void atCheckoutPickingACouponReturnsItsPosition() throws Exception {
        AppHost.signIn();
        CouponInfo coupon = new CouponInfo();
        coupon.setName("5 off");
        // No backend record is seeded and the click comes without waiting, so in checkout mode the
        // list is read from this shared field, which must be set before the activity is built.
        AppState.couponList = new ArrayList<>();
        AppState.couponList.add(coupon);
        CouponListActivity activity = Robolectric.buildActivity(CouponListActivity.class,
                new Intent().putExtra("is_from_checkout", true)).setup().get();
        activity.listView.performItemClick(null, 0, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The default of -1 makes a missing extra fail; picking the first row gives position 0.
        assertEquals(0, shadowOf(activity).getResultIntent().getIntExtra("position", -1));
    }

    @Test
    public void aProductCouponOpensItsProducts() throws Exception {
        UserInfo user = AppHost.signIn();
        AppHost.install().load("{\"records\": {\"coupon\": [{\"uid\": " + user.getUid()
                + ", \"cid\": 48, \"type\": 0, \"mall_type\": 1, \"name\": \"Food coupon\"}]}}");
        CouponListActivity activity = Robolectric.buildActivity(CouponListActivity.class).setup().get();
        AppHost.waitFor(() -> activity.coupons.size() == 1);
        // The adapter builds a fresh row view here, so the click reaches the button's listener
        // without the list having to be laid out.
        activity.listView.getAdapter().getView(0, null, activity.listView).findViewById(R.id.btn_enter).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CouponProductActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(48, next.getIntExtra("cid", 0));
    }
}
