package com.dravodor.mobile.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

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

    @Test
    public void newPetNeedsAnAvatarFirst() throws Exception {
        AppHost.signIn();
        UserPetEditActivity activity = Robolectric.buildActivity(UserPetEditActivity.class).setup().get();
        activity.findViewById(R.id.btn_submit).performClick();
        assertEquals("请上传头像", ShadowToast.getTextOfLatestToast());
    }
}
