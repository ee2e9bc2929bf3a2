/*
 * Checks that the litter picker lists only the status 1 litter of the two posted, and that tapping
 * it ends the picker with RESULT_OK and that litter's id under batch_id.
 */
package com.dravodor.mobile.activity.breeder.batch;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.bean.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BreederBatchSelectActivityTest {

    @Test
    public void aLitterOnSaleIsPickedForACat() throws Exception {
        UserInfo user = AppHost.signIn();
        // This status 0 litter must be left out, which is why the list is expected to hold exactly
        // one row.
        AppHost.post("breeder/batchUpdate", user, "status", "0", "species_name", "Ragdoll");
        int bid = AppHost.post("breeder/batchUpdate", user, "status", "1", "species_name", "Sphynx")
                .getJSONObject("data").getInt("bid");
        BreederBatchSelectActivity activity = Robolectric.buildActivity(BreederBatchSelectActivity.class).setup().get();
        AppHost.waitFor(() -> activity.listView.getCount() == 1);

        activity.listView.performItemClick(null, 0, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(bid, shadowOf(activity).getResultIntent().getIntExtra("batch_id", 0));
    }
}
