/*
 * Tests for the health step of listing a cat. open creates a draft cat through
 * PetPubMainActivityTest.pet and waits for its petInfo. The first test fills the vaccine, parasite
 * and health fields, picks a sterilization answer, submits, and reads the values back. The second
 * test fills only the vaccine field and expects a refusal.
 */
package com.dravodor.mobile.activity.adopt.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;
import com.dravodor.mobile.activity.breeder.schedule.BreederScheduleListActivityTest;
import com.dravodor.mobile.bean.UserInfo;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PetPubHealthActivityTest {

    static PetPubHealthActivity open(UserInfo user) throws Exception {
        int pid = PetPubMainActivityTest.pet(user, "type", "1", "status", "3");
        PetPubHealthActivity activity = Robolectric.buildActivity(PetPubHealthActivity.class,
                new Intent().putExtra("pid", pid)).setup().get();
        AppHost.waitFor(() -> activity.petInfo != null);
        return activity;
    }

    @Test
    public void theCatsHealthIsSaved() throws Exception {
        UserInfo user = AppHost.signIn();
        PetPubHealthActivity activity = open(user);
        BreederScheduleListActivityTest.type(activity, R.id.rl_vaccine, "Two shots");
        BreederScheduleListActivityTest.type(activity, R.id.rl_parasite, "Dewormed in May");
        BreederScheduleListActivityTest.type(activity, R.id.rl_health, "Healthy");
        activity.findViewById(R.id.rl_sterilize).performClick();
        // Item position 1 in the sterilization list is saved as is_sterilize 1.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 1, 1);
        activity.submitButton.performClick();
        AppHost.waitFor(() -> activity.isFinishing());
        JSONObject pet = AppHost.post("petPublish/petInfo", user, "pid", "" + activity.petId)
                .getJSONObject("data").getJSONObject("pet_info");
        assertEquals("Two shots", pet.getString("vaccine_desc"));
        assertEquals(1, pet.getInt("is_sterilize"));
    }

    @Test
    public void anUnfilledHealthFormIsNotSent() throws Exception {
        PetPubHealthActivity activity = open(AppHost.signIn());
        // The parasite, health and sterilization fields are left empty.
        BreederScheduleListActivityTest.type(activity, R.id.rl_vaccine, "Two shots");
        activity.submitButton.performClick();
        assertEquals("信息未填写完整", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
