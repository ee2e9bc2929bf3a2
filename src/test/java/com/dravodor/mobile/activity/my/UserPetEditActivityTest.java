package com.dravodor.mobile.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;

import app.home.HomeFragment;

@RunWith(RobolectricTestRunner.class)
public class UserPetEditActivityTest {

    @Test
    public void renamesMyPet() throws Exception {
        HomeFragment.instance = null;
        UserInfo me = AppHost.signIn();
        int pid = UserPetListActivityTest.addPet(me, "Mimi");
        UserPetEditActivity activity = Robolectric.buildActivity(UserPetEditActivity.class,
                new Intent().putExtra("pid", pid)).setup().get();
        AppHost.waitFor(() -> "Mimi".equals(activity.nicknameText.getText().toString()));
        activity.findViewById(R.id.rl_nickname).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.et_content)).setText("Momo");
        edit.findViewById(R.id.flat_dialog_ok_btn).performClick();
        activity.findViewById(R.id.btn_submit).performClick();
        AppHost.waitFor(activity::isFinishing);
        assertTrue(AppHost.post("userPet/list", me).getString("data").contains("\"pet_name\":\"Momo\""));
    }

    private static void type(UserPetEditActivity activity, int row, String text) {
        activity.findViewById(row).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.et_content)).setText(text);
        edit.findViewById(R.id.flat_dialog_ok_btn).performClick();
    }

    @Test
    public void addsANewPetWithItsAvatar() throws Exception {
        HomeFragment.instance = null;
        UserInfo me = AppHost.signIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        UserPetEditActivity activity = Robolectric.buildActivity(UserPetEditActivity.class).setup().get();
        activity.findViewById(R.id.iv_avatar).performClick();
        File png = File.createTempFile("pet", ".png");
        Files.write(png.toPath(), Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg=="));
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("result", new ArrayList<>(Arrays.asList(png.getPath()))));
        AppHost.waitFor(() -> activity.avatarUrl != null);
        type(activity, R.id.rl_nickname, "Tiger");
        type(activity, R.id.rl_species, "Tabby");
        activity.findViewById(R.id.gender_wrap).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_male).performClick();
        activity.findViewById(R.id.birth_wrap).performClick();
        activity.birthPicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.waitFor(() -> activity.birthYear > 0);
        activity.findViewById(R.id.btn_submit).performClick();
        AppHost.waitFor(() -> activity.isFinishing() || ShadowToast.getTextOfLatestToast() != null);
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        String pets = AppHost.post("userPet/list", me).getString("data");
        assertTrue(pets.contains("\"pet_name\":\"Tiger\"") && pets.contains("\"pet_avatar\":\"userpet"));
    }

    @Test
    public void newPetNeedsAnAvatarFirst() throws Exception {
        AppHost.signIn();
        UserPetEditActivity activity = Robolectric.buildActivity(UserPetEditActivity.class).setup().get();
        activity.findViewById(R.id.btn_submit).performClick();
        assertEquals("请上传头像", ShadowToast.getTextOfLatestToast());
    }
}
