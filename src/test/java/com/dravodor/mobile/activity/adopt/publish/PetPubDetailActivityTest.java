/*
 * Drives the pet publish detail screen under Robolectric against the test host. Each test signs
 * in, creates a pet through PetPubMainActivityTest.pet with type 1 and status 3, opens the screen
 * with that pid in the intent, and waits until petInfo is loaded. Blocks are added through the
 * create button, which opens a chooser dialog whose entries open the next dialog or the camera
 * flow. The first test checks the server's detail_list, the second that a video upload run inside
 * the offline scope leaves no dialog up, and the third hands two stored photo blocks to the shared
 * row-reuse check in NodeRichtextActivityTest.
 */
package com.dravodor.mobile.activity.adopt.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.bumptech.glide.Glide;
import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;
import com.dravodor.mobile.activity.adopt.duty.AdoptDutyCreateActivityTest;
import com.dravodor.mobile.activity.common.NodeRichtextActivityTest;
import com.dravodor.mobile.bean.NodeDetail;
import com.dravodor.mobile.bean.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.adapter.PetDetailAdapter;

@RunWith(RobolectricTestRunner.class)
public class PetPubDetailActivityTest {

    @Test
    public void textAndPhotoBlocksAreAddedToTheCatsDetail() throws Exception {
        UserInfo user = AppHost.signIn();
        int pid = PetPubMainActivityTest.pet(user, "type", "1", "status", "3");
        PetPubDetailActivity activity = Robolectric.buildActivity(PetPubDetailActivity.class,
                new Intent().putExtra("pid", pid)).setup().get();
        // Every later click depends on the loaded pet, so the test holds here until petInfo is
        // set.
        AppHost.waitFor(() -> activity.petInfo != null);

        activity.findViewById(R.id.btn_node_create).performClick();
        // The create button shows the chooser, and the font entry replaces it with the text
        // dialog, so the latest dialog after this click is the one that holds et_content.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_node_font).performClick();
        Dialog text = ShadowDialog.getLatestDialog();
        ((EditText) text.findViewById(R.id.et_content)).setText("Likes to sleep in boxes");
        text.findViewById(R.id.flat_dialog_ok_btn).performClick();
        // Counting local nodes confirms the text block came back from the save before the second
        // block is started, so the two additions never overlap.
        AppHost.waitFor(() -> activity.nodes.size() == 1);

        activity.findViewById(R.id.btn_node_create).performClick();
        // Camera access is granted before the picture entry is clicked, so the click opens the
        // photo flow that deliverPhoto answers.
        AdoptDutyCreateActivityTest.allowCamera();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_node_picture).performClick();
        AdoptDutyCreateActivityTest.deliverPhoto(activity);
        AppHost.waitFor(() -> activity.nodes.size() == 2);
        // The server copy must list both blocks, the text and the photo, so the screen's local
        // count of 2 is matched by what was stored.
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
        // The video flow needs camera and both storage permissions granted on the application
        // before the video entry is clicked.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        activity.findViewById(R.id.btn_node_create).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_node_video).performClick();
        // Only the delivery and what follows it run offline; the resource closes before the dialog
        // check, which reads local state only.
        try (AutoCloseable offline = AppHost.offline()) {
            AdoptDutyCreateActivityTest.deliverVideo(activity);
            // The test holds until a second toast has been shown before it checks the dialog.
            AppHost.waitFor(() -> ShadowToast.shownToastCount() == 2);
        }
        // The latest dialog must be closed, so a failed start does not leave the screen blocked.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aRowReusedWhileItsImageLoadsKeepsTheNewImage() throws Exception {
        UserInfo user = AppHost.signIn();
        int pid = PetPubMainActivityTest.pet(user, "type", "1", "status", "3");
        // The controller is kept, not just the activity, so the screen can be destroyed once both
        // photos are stored.
        ActivityController<PetPubDetailActivity> screen = Robolectric.buildActivity(PetPubDetailActivity.class,
                new Intent().putExtra("pid", pid)).setup();
        PetPubDetailActivity activity = screen.get();
        AppHost.waitFor(() -> activity.petInfo != null);
        AdoptDutyCreateActivityTest.allowCamera();
        for (int i = 1; i <= 2; i++) {
            long tick = System.currentTimeMillis() / 1000; // a photo's key is named by the second
            // Without this wait, two photos taken in the same second would get the same key, and
            // the reuse check could not tell the images apart.
            AppHost.waitFor(() -> System.currentTimeMillis() / 1000 > tick);
            activity.findViewById(R.id.btn_node_create).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_node_picture).performClick();
            AdoptDutyCreateActivityTest.deliverPhoto(activity);
            // A copy of i is needed because the lambda can only capture an effectively final
            // local.
            int added = i;
            AppHost.waitFor(() -> activity.nodes.size() == added);
        }
        // The nodes are copied before destroy, so the adapter below works on a snapshot of the two
        // stored photo blocks.
        List<NodeDetail> images = new ArrayList<>(activity.nodes);
        screen.destroy();
        Glide.get(activity).clearMemory(); // neither image is held any more
        // A new adapter is built over the snapshot and passed to the shared check, which drives
        // the row reuse and holds the assertions.
        PetDetailAdapter adapter = new PetDetailAdapter(RuntimeEnvironment.getApplication(), images, activity);
        NodeRichtextActivityTest.aReusedRowKeepsTheNewImage(adapter);
    }
}
