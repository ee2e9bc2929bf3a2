/*
 * Tests BreederPetHealthActivity, which edits a cat's health fields. Each test creates a cat with
 * lanraDex/petUpdateBasic and waits for petInfo. The first test picks item 1 in the dialog for the
 * vaccine, parasite and sterilize rows, submits, and reads vaccine_desc back from the server. The
 * second picks a photo with AdoptDutyCreateActivityTest's helper and checks that the uploaded file
 * can be fetched under its key.
 */
package com.dravodor.mobile.activity.lanradex.breeder;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;
import com.dravodor.mobile.activity.adopt.duty.AdoptDutyCreateActivityTest;
import com.dravodor.mobile.bean.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;

@RunWith(RobolectricTestRunner.class)
public class BreederPetHealthActivityTest {

    @Test
    public void theHealthOfACatWithoutAVaccinePhotoIsSaved() throws Exception {
        UserInfo user = AppHost.signIn();
        // This answer's id is read at data.pet_info.pid, not at data.pid as in the requests in
        // other tests.
        int pid = AppHost.post("lanraDex/petUpdateBasic", user, "type", "1", "species_name", "Ragdoll")
                .getJSONObject("data").getJSONObject("pet_info").getInt("pid");
        BreederPetHealthActivity activity = Robolectric.buildActivity(BreederPetHealthActivity.class,
                new Intent().putExtra("pid", pid)).setup().get();
        AppHost.waitFor(() -> activity.petInfo != null);
        // Each row opens its own list dialog; getLatestAlertDialog returns the one just opened, so
        // each click lands in that row's list.
        for (int row : new int[] {R.id.rl_vaccine, R.id.rl_parasite, R.id.rl_sterilize}) {
            activity.findViewById(row).performClick();
            ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 1, 1);
        }
        activity.submitButton.performClick();
        AppHost.waitFor(() -> activity.isFinishing());
        // The stored vaccine_desc must equal vaccineOptions[1], the option clicked in the vaccine
        // dialog.
        assertEquals(activity.vaccineOptions[1], AppHost.post("lanraDex/petInfoMain", user, "pid", "" + pid)
                .getJSONObject("data").getJSONObject("pet_info").getString("vaccine_desc"));
    }

    @Test
    public void theVaccinePhotoIsUploadedUnderItsKey() throws Exception {
        UserInfo user = AppHost.signIn();
        int pid = AppHost.post("lanraDex/petUpdateBasic", user, "type", "1", "species_name", "Ragdoll")
                .getJSONObject("data").getJSONObject("pet_info").getInt("pid");
        BreederPetHealthActivity activity = Robolectric.buildActivity(BreederPetHealthActivity.class,
                new Intent().putExtra("pid", pid)).setup().get();
        AppHost.waitFor(() -> activity.petInfo != null);
        AdoptDutyCreateActivityTest.pickPhoto(activity, activity.findViewById(R.id.rl_cover));
        // Stops on either outcome, vaccineImage becoming non-empty or any toast appearing; the
        // next line then requires that no toast appeared.
        AppHost.waitFor(() -> !"".equals(activity.vaccineImage) || ShadowToast.getTextOfLatestToast() != null);
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        // A 200 from the static host shows a file exists under the key kept in vaccineImage.
        assertEquals(200, ((HttpURLConnection) new URL("http://static.example/" + activity.vaccineImage).openConnection()).getResponseCode());
    }
}
