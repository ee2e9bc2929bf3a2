/*
 * Tests for the adoption-terms step of listing a cat. open creates a draft cat (type 1, status 3)
 * through PetPubMainActivityTest.pet, opens the activity for its pid, and waits for petInfo. The
 * fields are filled through BreederScheduleListActivityTest.type and the choice dialogs. The tests
 * check that full terms are saved and read back through petInfo, and that terms without a contact
 * are refused. A third test checks that a cat created with full terms and duty type 2 keeps that
 * type when resaved with a new deposit.
 */
package com.dravodor.mobile.activity.adopt.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PetPubAdoptActivityTest {

    static PetPubAdoptActivity open(UserInfo user) throws Exception {
        int pid = PetPubMainActivityTest.pet(user, "type", "1", "status", "3");
        PetPubAdoptActivity activity = Robolectric.buildActivity(PetPubAdoptActivity.class,
                new Intent().putExtra("pid", pid)).setup().get();
        AppHost.waitFor(() -> activity.petInfo != null);
        return activity;
    }

    @Test
    public void theAdoptionTermsAreSaved() throws Exception {
        UserInfo user = AppHost.signIn();
        PetPubAdoptActivity activity = open(user);
        activity.findViewById(R.id.rl_source).performClick();
        // Item position 0 picks the first source in the list.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0);
        BreederScheduleListActivityTest.type(activity, R.id.rl_source_des, "Found in the park");
        BreederScheduleListActivityTest.type(activity, R.id.rl_sender_say, "Loves laps");
        BreederScheduleListActivityTest.type(activity, R.id.rl_weixin, "wx-sender");
        activity.findViewById(R.id.rl_duty).performClick();
        // The saved adopt_duty_type of 1 checked below comes from clicking jueyu_wrap in the duty
        // dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.jueyu_wrap).performClick();
        activity.submitButton.performClick();
        AppHost.waitFor(() -> activity.isFinishing());
        // "" + activity.petId turns the int id into the string parameter that AppHost.post takes.
        JSONObject pet = AppHost.post("petPublish/petInfo", user, "pid", "" + activity.petId)
                .getJSONObject("data").getJSONObject("pet_info");
        assertEquals("Found in the park", pet.getString("adopt_source_desc"));
        assertEquals("wx-sender", pet.getString("adopt_sender_contact"));
        assertEquals(1, pet.getInt("adopt_duty_type"));
    }

    @Test
    public void termsWithoutAContactAreNotSent() throws Exception {
        PetPubAdoptActivity activity = open(AppHost.signIn());
        // Only sender_say is filled. The source, its description and the contact are left empty.
        BreederScheduleListActivityTest.type(activity, R.id.rl_sender_say, "Loves laps");
        activity.submitButton.performClick();
        assertEquals("信息未填写完整", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void resavedTermsKeepTheirDutyTypeAndTakeTheEnteredDeposit() throws Exception {
        UserInfo user = AppHost.signIn();
        // Every term is filled in up front, so only the deposit needs entering before submit.
        // Setting adopt_duty_type to 2 lets the test check that resaving does not reset it.
        int pid = PetPubMainActivityTest.pet(user, "type", "1", "status", "3", "adopt_source", "其他",
                "adopt_source_desc", "Found in the park", "adopt_sender_say", "Loves laps",
                "adopt_sender_contact", "wx-sender", "adopt_duty_type", "2");
        PetPubAdoptActivity activity = Robolectric.buildActivity(PetPubAdoptActivity.class,
                new Intent().putExtra("pid", pid)).setup().get();
        AppHost.waitFor(() -> activity.petInfo != null);
        activity.findViewById(R.id.rl_deposit).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_content)).setText("500");
        dialog.findViewById(R.id.btn_ok).performClick();
        activity.submitButton.performClick();
        AppHost.waitFor(() -> activity.isFinishing());
        JSONObject pet = AppHost.post("petPublish/petInfo", user, "pid", "" + pid)
                .getJSONObject("data").getJSONObject("pet_info");
        assertEquals(2, pet.getInt("adopt_duty_type"));
        assertEquals(500, pet.getInt("deposit_price"));
    }
}
