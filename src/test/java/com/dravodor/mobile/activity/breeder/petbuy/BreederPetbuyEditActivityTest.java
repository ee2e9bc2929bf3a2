/*
 * Checks the cat editor two ways. A submit with every field but the litter set is refused with the
 * incomplete-info toast, and the screen stays open. A picked cover photo is uploaded, and the key
 * kept in coverUrl must then fetch from the static host.
 */
package com.dravodor.mobile.activity.breeder.petbuy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;
import com.dravodor.mobile.activity.adopt.duty.AdoptDutyCreateActivityTest;
import com.dravodor.mobile.activity.breeder.schedule.BreederScheduleListActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;

@RunWith(RobolectricTestRunner.class)
public class BreederPetbuyEditActivityTest {

    @Test
    public void aCatWithoutLitterIsRefused() throws Exception {
        AppHost.signIn();
        BreederPetbuyEditActivity activity = Robolectric.buildActivity(BreederPetbuyEditActivity.class).setup().get();
        // Cover, price, species, description, status and gender are all set, leaving the litter as
        // the one missing field.
        activity.coverUrl = "cover.png";
        BreederScheduleListActivityTest.type(activity, R.id.rl_price, "3000");
        BreederScheduleListActivityTest.type(activity, R.id.rl_species, "Ragdoll");
        BreederScheduleListActivityTest.type(activity, R.id.rl_description, "Blue eyes");
        activity.statusText.setText("在售");
        activity.gender = 1;
        activity.submitButton.performClick();
        assertEquals("信息未填写完整", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void theCoverIsUploadedUnderItsKey() throws Exception {
        AppHost.signIn();
        BreederPetbuyEditActivity activity = Robolectric.buildActivity(BreederPetbuyEditActivity.class).setup().get();
        AdoptDutyCreateActivityTest.pickPhoto(activity, activity.findViewById(R.id.rl_cover));
        // The wait ends on either an upload key or a toast; the toast must then be absent, so a
        // failed upload fails here instead of timing out.
        AppHost.waitFor(() -> activity.coverUrl != null || ShadowToast.getTextOfLatestToast() != null);
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        // Fetching the stored key from the static host must answer with HTTP 200.
        assertEquals(200, ((HttpURLConnection) new URL("http://static.example/" + activity.coverUrl).openConnection()).getResponseCode());
    }
}
