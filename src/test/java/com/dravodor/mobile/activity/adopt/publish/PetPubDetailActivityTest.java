/*
 * Adds a text block and a photo block to a draft cat's detail. Each block starts with
 * btn_node_create, which opens a chooser dialog. The text block goes through a second dialog's
 * et_content. The photo block goes through the fake camera helpers. After waiting for nodes to
 * reach 1 and then 2, the test checks that petInfo's detail_list also holds two blocks.
 */
package com.dravodor.mobile.activity.adopt.publish;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;
import com.dravodor.mobile.activity.adopt.duty.AdoptDutyCreateActivityTest;
import com.dravodor.mobile.bean.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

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
        // Choosing tv_node_font opens a second dialog, which the next getLatestDialog returns.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_node_font).performClick();
        Dialog text = ShadowDialog.getLatestDialog();
        ((EditText) text.findViewById(R.id.et_content)).setText("Likes to sleep in boxes");
        text.findViewById(R.id.flat_dialog_ok_btn).performClick();
        AppHost.waitFor(() -> activity.nodes.size() == 1);

        activity.findViewById(R.id.btn_node_create).performClick();
        // allowCamera runs after the chooser opens but before tv_node_picture is clicked. That
        // click starts the camera or picker that deliverPhoto then answers.
        AdoptDutyCreateActivityTest.allowCamera();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_node_picture).performClick();
        AdoptDutyCreateActivityTest.deliverPhoto(activity);
        AppHost.waitFor(() -> activity.nodes.size() == 2);
        assertEquals(2, AppHost.post("petPublish/petInfo", user, "pid", "" + pid)
                .getJSONObject("data").getJSONArray("detail_list").length());
    }
}
