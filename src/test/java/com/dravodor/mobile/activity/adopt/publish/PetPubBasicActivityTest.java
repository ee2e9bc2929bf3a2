/*
 * Tests for the first step of listing a cat. The first test fills the cover through the fake
 * camera, then gender, birth date, species and a faked city result. It submits, takes the new id
 * from AppState.publishedPetId, and reads the cat back. The second test submits without a cover
 * and expects a refusal. The third creates a cat through petUpdateBasic, reopens it by pid, and
 * expects RESULT_OK on submit. After each test, publishedPetId is reset to 0.
 */
package com.dravodor.mobile.activity.adopt.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;
import com.dravodor.mobile.activity.adopt.duty.AdoptDutyCreateActivityTest;
import com.dravodor.mobile.bean.UserInfo;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.config.AppState;

@RunWith(RobolectricTestRunner.class)
public class PetPubBasicActivityTest {

    @After
    public void nothingPublished() {
        // Without the reset, the check that publishedPetId is above 0 could pass on an id left by
        // an earlier test in the same process.
        AppState.publishedPetId = 0;
    }

    @Test
    public void aNewCatIsListedWithCoverGenderBirthBreedAndCity() throws Exception {
        UserInfo user = AppHost.signIn();
        PetPubBasicActivity activity = Robolectric.buildActivity(PetPubBasicActivity.class).setup().get();
        AdoptDutyCreateActivityTest.allowCamera();
        activity.findViewById(R.id.rl_cover).performClick();
        AdoptDutyCreateActivityTest.deliverPhoto(activity);
        // coverUrl is set only once the delivered photo has been handled. It is later compared
        // with the saved cover_image.
        AppHost.waitFor(() -> activity.coverUrl != null);
        activity.findViewById(R.id.rl_gender).performClick();
        // List position 1 is chosen, and the saved gender is then expected to be 2.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 1, 1);
        activity.findViewById(R.id.rl_birth).performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.waitFor(() -> activity.birthView.getText().length() > 0);
        activity.findViewById(R.id.rl_species).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0);
        activity.findViewById(R.id.rl_city).performClick();
        // The city picker's start is still queued, because deliverPhoto already removed the cover
        // start. It is answered with a name and a code, and the code 0571 is checked below.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("city_name", "Hangzhou").putExtra("city_code", "0571"));
        activity.submitButton.performClick();
        AppHost.waitFor(() -> activity.isFinishing());
        assertTrue(AppState.publishedPetId > 0);
        JSONObject pet = AppHost.post("petPublish/petInfo", user, "pid", "" + AppState.publishedPetId)
                .getJSONObject("data").getJSONObject("pet_info");
        assertEquals(2, pet.getInt("gender"));
        assertEquals("0571", pet.getString("city_code"));
        assertEquals(activity.coverUrl, pet.getString("cover_image"));
        assertEquals(3, pet.getInt("status")); // a draft, to be submitted for review
    }

    @Test
    public void withoutACoverNothingIsSent() throws Exception {
        AppHost.signIn();
        PetPubBasicActivity activity = Robolectric.buildActivity(PetPubBasicActivity.class).setup().get();
        activity.submitButton.performClick();
        assertEquals("请上传猫咪封面图", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void editingALoadedCatReportsBack() throws Exception {
        UserInfo user = AppHost.signIn();
        // The cat is created directly with every basic field, so on reopening, submit can pass
        // without touching the form.
        int pid = AppHost.post("petPublish/petUpdateBasic", user, "type", "1", "gender", "1", "species_name", "Tabby",
                "birthday", "2021-3-1", "city_name", "Suzhou", "city_code", "0512", "cover_image", "pet/c.png")
                .getJSONObject("data").getJSONObject("pet_info").getInt("pid");
        PetPubBasicActivity activity = Robolectric.buildActivity(PetPubBasicActivity.class,
                new Intent().putExtra("pid", pid)).setup().get();
        AppHost.waitFor(() -> activity.petInfo != null);
        assertEquals("Suzhou", activity.cityView.getText().toString());
        activity.submitButton.performClick();
        AppHost.waitFor(() -> activity.isFinishing());
        // On the editing path the activity reports RESULT_OK to its caller.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
