/*
 * Exercises ProfileUpdateActivity: editing the signature through a text dialog, choosing a
 * cat-keeping experience from PetExperienceDialog, and saving. It also covers replacing the avatar
 * and refusing to save when no experience is chosen. A successful save is seen as the activity
 * finishing, and the signature is then checked both on the server profile and in YMApplication's
 * cached UserInfo.
 */
package com.dravodor.mobile.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.ListView;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;
import com.dravodor.mobile.activity.adopt.duty.AdoptDutyCreateActivityTest;
import com.dravodor.mobile.YMApplication;
import com.dravodor.mobile.bean.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.config.AppConfig;
import app.ui.dialog.PetExperienceDialog;
import app.util.ImageUrls;

@RunWith(RobolectricTestRunner.class)
public class ProfileUpdateActivityTest {

    @Test
    public void editsSignatureAndExperienceAndSaves() throws Exception {
        UserInfo me = AppHost.signIn();
        ProfileUpdateActivity activity = Robolectric.buildActivity(ProfileUpdateActivity.class).setup().get();
        activity.findViewById(R.id.rl_signature).performClick();
        // The signature row opens a text dialog, which is now the latest dialog.
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.et_content)).setText("I keep two cats");
        edit.findViewById(R.id.flat_dialog_ok_btn).performClick();
        activity.findViewById(R.id.rl_pet_experience).performClick();
        ListView list = ((PetExperienceDialog) ShadowDialog.getLatestDialog()).listView;
        // Choosing a row in the experience list is what lets the save go ahead;
        // refusesToSaveWithoutExperience shows the save failing without it.
        list.performItemClick(null, 2, 2);
        activity.findViewById(R.id.btn_save).performClick();
        // The activity finishes only once the save has gone through, so this wait marks a
        // completed save.
        AppHost.waitFor(activity::isFinishing);
        String profile = AppHost.post("userInfo/profile", me, "p_uid", "" + me.getUid()).toString();
        assertTrue(profile.contains("I keep two cats"));
        // The locally cached user must carry the new signature too, not only the server.
        assertEquals("I keep two cats", YMApplication.getInstance().getUserInfo().getSignature());
    }

    @Test
    public void aNewAvatarTakesTheOldOnesPlace() throws Exception {
        UserInfo me = AppHost.signIn();
        // Setting this before the activity is built lets before be computed with the old version.
        AppConfig.avatarVersion = 1; // the avatar URLs' version from an earlier start of the app
        ProfileUpdateActivity activity = Robolectric.buildActivity(ProfileUpdateActivity.class).setup().get();
        // Captured before the upload, so the URL can only differ afterwards if the avatar version
        // changes.
        String before = ImageUrls.avatarUrlWithVersion(me.getUid());
        AdoptDutyCreateActivityTest.pickPhoto(activity, activity.avatarView);
        String uploaded = activity.getString(R.string.avatar_upload_success);
        // The upload-success toast text comes from the string resource, and the test waits for
        // exactly that text.
        AppHost.waitFor(() -> uploaded.equals(ShadowToast.getTextOfLatestToast()));
        assertNotEquals(before, ImageUrls.avatarUrlWithVersion(me.getUid()));
    }

    @Test
    public void refusesToSaveWithoutExperience() throws Exception {
        AppHost.signIn();
        ProfileUpdateActivity activity = Robolectric.buildActivity(ProfileUpdateActivity.class).setup().get();
        activity.findViewById(R.id.btn_save).performClick();
        // With nothing chosen, save shows this toast and the activity stays open.
        assertEquals("请选择养猫经验", ShadowToast.getTextOfLatestToast());
        assertTrue(!activity.isFinishing());
    }
}
