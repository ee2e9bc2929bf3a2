/*
 * Tests the profile step after registration. open signs in, sets the user's gender to 0 and stores
 * that user in YMApplication before building RegInfoActivity, so the screen starts from a known
 * profile. The full case picks an avatar, a gender, a nickname and the first experience level,
 * then submits. It checks that MainActivity is started with is_from_register and that the stored
 * user holds the new values.
 */
package com.dravodor.mobile.activity.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.activity.adopt.duty.AdoptDutyCreateActivityTest;
import com.dravodor.mobile.R;
import com.dravodor.mobile.YMApplication;
import com.dravodor.mobile.activity.MainActivity;
import com.dravodor.mobile.bean.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import app.ui.dialog.EditTextDialog;
import app.ui.dialog.PetExperienceDialog;

@RunWith(RobolectricTestRunner.class)
public class RegInfoActivityTest {

    private static RegInfoActivity open() throws Exception {
        UserInfo user = AppHost.signIn();
        // Gender 0 here makes the later check for 1 prove that the male button set it.
        user.setGender(0);
        YMApplication.getInstance().setUserInfo(user);
        return Robolectric.buildActivity(RegInfoActivity.class).setup().get();
    }

    @Test
    public void completedProfileGoesOnToMain() throws Exception {
        RegInfoActivity activity = open();
        AdoptDutyCreateActivityTest.pickPhoto(activity, activity.avatarView);
        // The avatar must be stored before submit, since a submit without one is refused, as the
        // second test shows.
        AppHost.waitFor(() -> activity.avatarSet == 1);

        activity.genderLayout.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_male).performClick();
        activity.nicknameLayout.performClick();
        // Each layout click opens its own dialog, so the latest dialog is cast to the type that
        // layout opens.
        EditTextDialog nickname = (EditTextDialog) ShadowDialog.getLatestDialog();
        nickname.inputEdit.setText("Mimi");
        nickname.okButton.performClick();
        activity.experienceLayout.performClick();
        ListView levels = ((PetExperienceDialog) ShadowDialog.getLatestDialog()).listView;
        // Position 0 with no view picks the first experience level in the dialog's list.
        levels.performItemClick(null, 0, 0);
        activity.submitButton.performClick();
        AppHost.waitFor(() -> activity.isFinishing());

        // The next started activity is the one the screen launched on success, and its extra marks
        // the arrival from registration.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("is_from_register", false));
        assertEquals(1, YMApplication.getInstance().getUserInfo().getGender());
        assertEquals("Mimi", YMApplication.getInstance().getUserInfo().getNickname());
    }

    @Test
    public void submitWithoutAvatarIsRefused() throws Exception {
        RegInfoActivity activity = open();
        activity.submitButton.performClick();
        // With no avatar chosen, the toast must match the please_upload_avatar string and the
        // screen must stay open.
        assertEquals(activity.getString(R.string.please_upload_avatar), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void anAvatarWhoseUploadCannotStartLeavesTheScreenFree() throws Exception {
        RegInfoActivity activity = open();
        AdoptDutyCreateActivityTest.allowCamera();
        activity.avatarView.performClick();
        try (AutoCloseable offline = AppHost.offline()) {
            AdoptDutyCreateActivityTest.deliverPhoto(activity);
            // The test holds until one toast has been shown, after which the progress dialog must
            // be hidden.
            AppHost.waitFor(() -> ShadowToast.shownToastCount() == 1);
        }
        assertFalse(activity.progressDialog.isShowing());
    }
}
