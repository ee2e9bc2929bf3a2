/*
 * Checks that the shop detail screen, opened with a sid extra, fetches and shows that shop, and
 * that tapping the address row starts nothing when the shop never loaded. Both tests sign in
 * first. The first seeds a record with the requested sid so the lookup succeeds. The second asks
 * for a sid that has no record and waits for the "Not found" toast before it clicks.
 */
package com.dravodor.mobile.activity.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShopDetailActivityTest {

    @Test
    public void showsTheShop() throws Exception {
        AppHost.signIn();
        // The seeded record's sid matches the intent's 6103, so this is the shop the activity
        // fetches. Fields that are not asserted are still given so the record is whole.
        AppHost.install().load("{\"records\": {\"shop\": [{\"sid\": 6103, \"name\": \"Paw house\", \"address\": \"2 Lane\","
                + " \"address_block\": \"Old town\", \"open_time\": \"9:00-21:00\", \"city_code\": \"120100\"}]}}");
        ShopDetailActivity activity = Robolectric.buildActivity(ShopDetailActivity.class,
                new Intent().putExtra("sid", 6103)).setup().get();
        // Loading is asynchronous, so the labels are read only after shop becomes non-null. Read
        // earlier, they would still be empty.
        AppHost.waitFor(() -> activity.shop != null);
        assertEquals("Paw house", activity.tvName.getText().toString());
        assertEquals("2 Lane", activity.tvAddress.getText().toString());
        assertEquals("9:00-21:00", activity.tvOpenTime.getText().toString());
    }

    @Test
    public void theAddressOfAShopThatDidNotLoadOpensNothing() throws Exception {
        AppHost.signIn();
        ShopDetailActivity activity = Robolectric.buildActivity(ShopDetailActivity.class,
                new Intent().putExtra("sid", 6199)).setup().get();
        // The toast shows the failed lookup has finished and shop is left null, so the click below
        // cannot race the load.
        AppHost.waitFor(() -> "Not found".equals(ShadowToast.getTextOfLatestToast()));
        activity.findViewById(R.id.rl_address).performClick();
        // A null next intent means the address row started no activity for a shop that did not
        // load.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
