/*
 * Tests for the breeder pet screen. A helper creates a pet through the lanraDex/petUpdateBasic
 * route, opens BreederLanraDexActivity on the returned pid and waits for petInfo to arrive. Each
 * test then changes a field and presses submit: either the wholesale price through its
 * EditTextDialog, or the parent pids set directly. A save is confirmed by the screen finishing and
 * by reading the pet back through lanraDex/petInfoMain. A half-filled parent pair must be refused
 * with a toast.
 */
package com.dravodor.mobile.activity.lanradex.breeder;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.UserInfo;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.ui.dialog.EditTextDialog;

@RunWith(RobolectricTestRunner.class)
public class BreederLanraDexActivityTest {

    /**
     * Returns only once petInfo is set, so callers can read loaded fields such as the sender's
     * words right away.
     */
    private BreederLanraDexActivity open(UserInfo user) throws Exception {
        // The pet starts at wholesale price 2000, so a later 2600 shows the edit was saved.
        int pid = AppHost.post("lanraDex/petUpdateBasic", user, "pid", "0", "wholesale_price", "2000",
                "adopt_sender_say", "Gentle").getJSONObject("data").getInt("pid");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BreederLanraDexActivity.class).putExtra("pid", pid);
        BreederLanraDexActivity activity = Robolectric.buildActivity(BreederLanraDexActivity.class, intent).setup().get();
        AppHost.waitFor(() -> activity.petInfo != null);
        return activity;
    }

    @Test
    public void aNewReservePriceIsSaved() throws Exception {
        UserInfo user = AppHost.signIn();
        BreederLanraDexActivity activity = open(user);
        assertEquals("Gentle", activity.senderSayText.getText().toString());

        // The price row opens an EditTextDialog, taken as the latest dialog. OK applies the typed
        // 2600 before submit is pressed.
        activity.findViewById(R.id.rl_price).performClick();
        EditTextDialog dialog = (EditTextDialog) ShadowDialog.getLatestDialog();
        dialog.inputEdit.setText("2600");
        dialog.okButton.performClick();
        activity.submitButton.performClick();
        AppHost.waitFor(() -> activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(2600, AppHost.post("lanraDex/petInfoMain", user, "pid", activity.petId + "")
                .getJSONObject("data").getJSONObject("pet_info").getInt("wholesale_price"));
    }

    @Test
    public void onlyOneParentIsRefused() throws Exception {
        BreederLanraDexActivity activity = open(AppHost.signIn());
        // With motherPid set and fatherPid not, submit refuses at once, so the toast is read
        // without waiting.
        activity.motherPid = 5;
        activity.submitButton.performClick();
        assertEquals("猫咪爸爸妈妈需要填写完整，不能只填写一个", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theChosenParentsAreSaved() throws Exception {
        UserInfo user = AppHost.signIn();
        BreederLanraDexActivity activity = open(user);
        activity.motherPid = 5;
        activity.fatherPid = 6;
        activity.submitButton.performClick();
        AppHost.waitFor(() -> activity.isFinishing());
        JSONObject pet = AppHost.post("lanraDex/petInfoMain", user, "pid", activity.petId + "")
                .getJSONObject("data").getJSONObject("pet_info");
        assertEquals(5, pet.getInt("pet_mother_id"));
        assertEquals(6, pet.getInt("pet_father_id"));
    }
}
