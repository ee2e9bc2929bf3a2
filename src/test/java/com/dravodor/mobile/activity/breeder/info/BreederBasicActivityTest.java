/*
 * Checks the cattery basics screen both ways. With a full profile posted first, a rename made
 * through the name dialog is sent and then read back from the server. With no profile, a send must
 * be refused for the missing logo, and the screen must stay open.
 */
package com.dravodor.mobile.activity.breeder.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.ui.dialog.EditTextDialog;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BreederBasicActivityTest {

    @Test
    public void aRenamedCatteryIsSaved() throws Exception {
        UserInfo user = AppHost.signIn();
        // Filling the whole profile first lets the later send get past the screen's checks, so
        // only the name differs from what is stored.
        AppHost.post("breeder/infoUpdate", user, "name", "Moon Cattery", "cover_image", "c.png",
                "banner_image", "b.png", "loc_address", "Dover", "description", "Small cattery",
                "contact_weixin", "wx1", "species_des", "British shorthair", "loc_longitude", "1.3",
                "loc_latitude", "51.1", "loc_city_name", "Dover", "loc_city_code", "0101");
        BreederBasicActivity activity = Robolectric.buildActivity(BreederBasicActivity.class).setup().get();
        // Waiting on the loaded name, not just on breederInfo, makes sure the fields are on screen
        // before the dialog edits one.
        AppHost.waitFor(() -> "Moon Cattery".equals(activity.tvName.getText().toString()));

        activity.findViewById(R.id.rl_name).performClick();
        EditTextDialog dialog = (EditTextDialog) ShadowDialog.getLatestDialog();
        dialog.inputEdit.setText("Sun Cattery");
        dialog.okButton.performClick();
        // Sending must finish the screen with RESULT_OK, and the new name is then read back
        // through breeder/infoBasic.
        activity.btnSend.performClick();
        AppHost.waitFor(() -> activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("Sun Cattery", AppHost.post("breeder/infoBasic", user).getJSONObject("data")
                .getJSONObject("breeder_info").getString("name"));
    }

    @Test
    public void aCatteryWithoutLogoIsRefused() throws Exception {
        AppHost.signIn();
        BreederBasicActivity activity = Robolectric.buildActivity(BreederBasicActivity.class).setup().get();
        // The empty profile must have loaded before the send, so the refusal comes from the
        // missing logo and not from data still on its way.
        AppHost.waitFor(() -> activity.breederInfo != null);
        activity.btnSend.performClick();
        assertEquals("请上传猫舍Logo", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
