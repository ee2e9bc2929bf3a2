/*
 * Tests the pet edit screen in two modes: editing an existing pet passed by "pid", and adding a
 * new pet when no extra is given. Input goes through helpers shared from other test classes: type
 * fills a labelled row, and pickPhoto or allowCamera plus deliverPhoto drive the avatar picker and
 * upload. Saved results are read back from userPet/list. A new pet cannot be submitted without an
 * uploaded avatar, and a failed upload must not leave the upload dialog open.
 */
package com.dravodor.mobile.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.activity.adopt.duty.AdoptDutyCreateActivityTest;
import com.dravodor.mobile.R;
import com.dravodor.mobile.activity.breeder.schedule.BreederScheduleListActivityTest;
import com.dravodor.mobile.bean.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.home.HomeFragment;

@RunWith(RobolectricTestRunner.class)
public class UserPetEditActivityTest {

    @Test
    public void renamesMyPet() throws Exception {
        // Static fields outlive a single test, so HomeFragment.instance is reset before the
        // activity starts.
        HomeFragment.instance = null;
        UserInfo me = AppHost.signIn();
        int pid = UserPetListActivityTest.addPet(me, "Mimi");
        UserPetEditActivity activity = Robolectric.buildActivity(UserPetEditActivity.class,
                new Intent().putExtra("pid", pid)).setup().get();
        // Waits for the loaded name before typing, so the load cannot overwrite the new text.
        AppHost.waitFor(() -> "Mimi".equals(activity.nicknameText.getText().toString()));
        BreederScheduleListActivityTest.type(activity, R.id.rl_nickname, "Momo");
        activity.findViewById(R.id.btn_submit).performClick();
        // The activity finishes only after the save succeeds, so the server list can be read next.
        AppHost.waitFor(activity::isFinishing);
        assertTrue(AppHost.post("userPet/list", me).getString("data").contains("\"pet_name\":\"Momo\""));
    }

    @Test
    public void addsANewPetWithItsAvatar() throws Exception {
        HomeFragment.instance = null;
        UserInfo me = AppHost.signIn();
        // Granting the permissions up front lets the photo pick run without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        UserPetEditActivity activity = Robolectric.buildActivity(UserPetEditActivity.class).setup().get();
        AdoptDutyCreateActivityTest.pickPhoto(activity, activity.findViewById(R.id.iv_avatar));
        // avatarUrl is set only once the upload has finished, and submit needs it.
        AppHost.waitFor(() -> activity.avatarUrl != null);
        BreederScheduleListActivityTest.type(activity, R.id.rl_nickname, "Tiger");
        BreederScheduleListActivityTest.type(activity, R.id.rl_species, "Tabby");
        activity.findViewById(R.id.gender_wrap).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_male).performClick();
        activity.findViewById(R.id.birth_wrap).performClick();
        // Accepting the date picker with its default date is enough to set birthYear above 0.
        activity.birthPicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.waitFor(() -> activity.birthYear > 0);
        activity.findViewById(R.id.btn_submit).performClick();
        // Waits for either outcome, so a rejected submit fails the assertion below instead of
        // timing out.
        AppHost.waitFor(() -> activity.isFinishing() || ShadowToast.getTextOfLatestToast() != null);
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        String pets = AppHost.post("userPet/list", me).getString("data");
        // The stored avatar starts with "userpet", which shows the uploaded path was saved.
        assertTrue(pets.contains("\"pet_name\":\"Tiger\"") && pets.contains("\"pet_avatar\":\"userpet"));
    }

    @Test
    public void newPetNeedsAnAvatarFirst() throws Exception {
        AppHost.signIn();
        UserPetEditActivity activity = Robolectric.buildActivity(UserPetEditActivity.class).setup().get();
        activity.findViewById(R.id.btn_submit).performClick();
        // The avatar check runs before any request, so the toast is already there without waiting.
        assertEquals("请上传头像", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anAvatarWhoseUploadCannotStartLeavesTheScreenFree() throws Exception {
        AppHost.signIn();
        UserPetEditActivity activity = Robolectric.buildActivity(UserPetEditActivity.class).setup().get();
        AdoptDutyCreateActivityTest.allowCamera();
        activity.findViewById(R.id.iv_avatar).performClick();
        try (AutoCloseable offline = AppHost.offline()) {
            // The photo is delivered while offline, so the upload cannot start and exactly one
            // toast appears.
            AdoptDutyCreateActivityTest.deliverPhoto(activity);
            AppHost.waitFor(() -> ShadowToast.shownToastCount() == 1);
        }
        // The upload dialog must not be left showing after the start fails.
        assertFalse(activity.uploadDialog.isShowing());
    }
}
