package com.dravodor.mobile.activity.adopt.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;
import com.dravodor.mobile.activity.adopt.duty.AdoptDutyCreateActivityTest;
import com.dravodor.mobile.activity.video.LocalVideos;
import com.dravodor.mobile.bean.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PetPubDetailActivityTest {

    @Test
    public void textAndPhotoBlocksAreAddedToTheCatsDetail() throws Exception {
        UserInfo user = AppHost.signIn();
        int pid = PetPubMainActivityTest.pet(user, "type", "1", "status", "3");
        PetPubDetailActivity activity = Robolectric.buildActivity(PetPubDetailActivity.class,
                new Intent().putExtra("pid", pid)).setup().get();
        AppHost.waitFor(() -> activity.petInfo != null);

        activity.findViewById(R.id.btn_node_create).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_node_font).performClick();
        Dialog text = ShadowDialog.getLatestDialog();
        ((EditText) text.findViewById(R.id.et_content)).setText("Likes to sleep in boxes");
        text.findViewById(R.id.flat_dialog_ok_btn).performClick();
        AppHost.waitFor(() -> activity.nodes.size() == 1);

        activity.findViewById(R.id.btn_node_create).performClick();
        AdoptDutyCreateActivityTest.allowCamera();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_node_picture).performClick();
        AdoptDutyCreateActivityTest.deliverPhoto(activity);
        AppHost.waitFor(() -> activity.nodes.size() == 2);
        assertEquals(2, AppHost.post("petPublish/petInfo", user, "pid", "" + pid)
                .getJSONObject("data").getJSONArray("detail_list").length());
    }

    @Test
    public void aVideoWhoseUploadCannotStartLeavesTheScreenFree() throws Exception {
        UserInfo user = AppHost.signIn();
        int pid = PetPubMainActivityTest.pet(user, "type", "1", "status", "3");
        PetPubDetailActivity activity = Robolectric.buildActivity(PetPubDetailActivity.class,
                new Intent().putExtra("pid", pid)).setup().get();
        AppHost.waitFor(() -> activity.petInfo != null);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        activity.findViewById(R.id.btn_node_create).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_node_video).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_gallery).performClick();
        Intent album = shadowOf(activity).getNextStartedActivity();
        try (AutoCloseable offline = AppHost.offline()) {
            shadowOf(activity).receiveResult(album, Activity.RESULT_OK, new Intent()
                    .putExtra("video_url", LocalVideos.video(20000, 100000))
                    .putExtra("image_url", AdoptDutyCreateActivityTest.photo(false)));
            AppHost.waitFor(() -> ShadowToast.shownToastCount() == 2);
        }
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
