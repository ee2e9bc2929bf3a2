/*
 * Checks a cattery's litter list. A signed-in owner creates a cattery and a litter through AppHost
 * posts, the list is opened for that cattery, and tapping the single litter opens its profile with
 * the litter's own id.
 */
package com.dravodor.mobile.activity.fensavel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.bean.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FensavelBatchListActivityTest {

    @Test
    public void aCatteryLittersOpenTheirPage() throws Exception {
        UserInfo owner = AppHost.signIn();
        // breeder/infoUpdate answers with the cattery's bid. That value, not the litter id, is the
        // list's "bid" extra.
        int cattery = AppHost.post("breeder/infoUpdate", owner, "name", "Moon").getJSONObject("data").getInt("bid");
        // breeder/batchUpdate returns its own bid, which is the litter id expected on the profile
        // intent.
        int bid = AppHost.post("breeder/batchUpdate", owner, "status", "0", "species_name", "Ragdoll")
                .getJSONObject("data").getInt("bid");
        // The test signs in again before opening the list. The cattery and litter were created
        // under owner.
        AppHost.signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FensavelBatchListActivity.class).putExtra("bid", cattery);
        FensavelBatchListActivity activity = Robolectric.buildActivity(FensavelBatchListActivity.class, intent).setup().get();
        AppHost.waitFor(() -> activity.batches.size() == 1);

        activity.petList.performItemClick(null, 0, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FensavelBatchProfileActivity.class.getName(), next.getComponent().getClassName());
        // The forwarded bid is the litter's id from batchUpdate, so swapping it for the cattery id
        // would fail here.
        assertEquals(bid, next.getIntExtra("bid", 0));
    }
}
