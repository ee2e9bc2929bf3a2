/*
 * Creates a cat through lanraDex/petUpdateBasic, then checks that LanradexListActivity lists it
 * first. Clicking that row must start PetDetailActivity with the same pid.
 */
package com.dravodor.mobile.activity.lanradex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.activity.dravodor.PetDetailActivity;
import com.dravodor.mobile.bean.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LanradexListActivityTest {

    @Test
    public void aCatListedForPlatformSaleOpensItsPage() throws Exception {
        UserInfo user = AppHost.signIn();
        // The request sends pid 0, and the id the cat gets is read back from data.pid.
        int pid = AppHost.post("lanraDex/petUpdateBasic", user, "pid", "0", "species_name", "Sphynx")
                .getJSONObject("data").getInt("pid");
        LanradexListActivity activity = Robolectric.buildActivity(LanradexListActivity.class).setup().get();
        AppHost.waitFor(() -> activity.petList.size() > 0);
        // The test counts on the newly created cat being at position 0.
        assertEquals(pid, activity.petList.get(0).getPid());

        activity.listView.performItemClick(null, 0, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PetDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(pid, next.getIntExtra("pid", 0));
    }
}
