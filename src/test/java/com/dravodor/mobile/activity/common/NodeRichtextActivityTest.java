/*
 * Robolectric tests that drive the rich-text node screen through its chooser and edit dialogs
 * against AppHost, then check what the server lists back. open, typeText and withOneText must run
 * in that order: sign in, open the screen, press create, pick the text option, then type and
 * confirm. A block counts as saved only once the activity's richtexts list holds it. Each test
 * picks its parent id as a per-test base plus System.nanoTime() % 10000.
 * aReusedRowKeepsTheNewImage is public and static and takes any Adapter, so other tests can run
 * the same row-reuse check on their own adapters.
 */
package com.dravodor.mobile.activity.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;
import com.dravodor.mobile.activity.adopt.duty.AdoptDutyCreateActivityTest;
import com.dravodor.mobile.bean.NodeRichtext;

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

import app.adapter.RichtextAdapter;
import app.ui.dialog.NodeChooseDialog;

@RunWith(RobolectricTestRunner.class)
public class NodeRichtextActivityTest {

    /**
     * The screen gets node_id, node_type 1 and a title as extras. setup() runs the activity
     * through create, start and resume before it is returned.
     */
    private static NodeRichtextActivity open(int parentId) {
        return Robolectric.buildActivity(NodeRichtextActivity.class, new Intent().putExtra("node_id", parentId)
                .putExtra("node_type", 1).putExtra("title", "Parent cat")).setup().get();
    }

    /**
     * Acts on whichever dialog was shown last, so it must come right after the click that opens
     * the edit dialog. Clicking the OK button submits the text.
     */
    private static void typeText(String text) {
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.et_content)).setText(text);
        edit.findViewById(R.id.flat_dialog_ok_btn).performClick();
    }

    /**
     * The order matters: the user signs in before the screen opens, the create button opens the
     * chooser, and tv_node_font in the chooser opens the edit dialog that typeText fills.
     */
    private static NodeRichtextActivity withOneText(int parentId) throws Exception {
        AppHost.signIn();
        NodeRichtextActivity activity = open(parentId);
        AppHost.waitFor(() -> true);
        activity.findViewById(R.id.btn_node_create).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_node_font).performClick();
        typeText("Born in spring");
        // Saving is asynchronous, so the helper waits until richtexts holds the new block before
        // returning.
        AppHost.waitFor(() -> activity.richtexts.size() == 1);
        return activity;
    }

    @Test
    public void addsATextBlockThatComesBack() throws Exception {
        // With base 550000, a nanoTime remainder of 1234 gives parent 551234, a node distinct from
        // the other tests' bases of 560000, 570000, 580000 and 590000.
        int parentId = 550000 + (int) (System.nanoTime() % 10000);
        withOneText(parentId);
        // A second activity on the same parent loads the blocks again, so finding the text there
        // shows it was stored and not only kept in memory.
        NodeRichtextActivity again = open(parentId);
        AppHost.waitFor(() -> again.richtexts.size() == 1);
        assertEquals("Born in spring", again.richtexts.get(0).getContent());
    }

    @Test
    public void editsATextBlock() throws Exception {
        NodeRichtextActivity activity = withOneText(560000 + (int) (System.nanoTime() % 10000));
        // Calls the long-click listener directly for position 0 with a null view, which opens the
        // block's action dialog.
        activity.listView.getOnItemLongClickListener().onItemLongClick(activity.listView, null, 0, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_node_font).performClick();
        typeText("Born in autumn");
        // The size check after this shows that editing replaced the block's content instead of
        // adding a second block.
        AppHost.waitFor(() -> "Born in autumn".equals(activity.richtexts.get(0).getContent()));
        assertEquals(1, activity.richtexts.size());
    }

    @Test
    public void deletesATextBlock() throws Exception {
        int parentId = 570000 + (int) (System.nanoTime() % 10000);
        NodeRichtextActivity activity = withOneText(parentId);
        activity.listView.getOnItemLongClickListener().onItemLongClick(activity.listView, null, 0, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_node_delete).performClick();
        AppHost.waitFor(() -> activity.richtexts.isEmpty());
        // Checks the server as well: the list endpoint for this node and type 1 returns an empty
        // richtext_list inside its data string.
        assertTrue(AppHost.post("nodeRichtext/list", null, "node_id", "" + parentId, "node_type", "1")
                .getString("data").contains("\"richtext_list\":[]"));
    }

    @Test
    public void aVideoWhoseUploadCannotStartLeavesTheScreenFree() throws Exception {
        AppHost.signIn();
        NodeRichtextActivity activity = open(580000 + (int) (System.nanoTime() % 10000));
        AppHost.waitFor(() -> true);
        // Camera and storage permissions are granted before the video option is chosen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        activity.findViewById(R.id.btn_node_create).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_node_video).performClick();
        // Inside the offline scope the video upload cannot start. Closing the try-with-resources
        // block ends that scope before the dialog check. The wait expects exactly two toasts in
        // total, counted from the start of the test.
        try (AutoCloseable offline = AppHost.offline()) {
            AdoptDutyCreateActivityTest.deliverVideo(activity);
            AppHost.waitFor(() -> ShadowToast.shownToastCount() == 2);
        }
        // The latest dialog must be dismissed after the failure, so the screen is not left
        // blocked.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    private static ImageView image(View row) {
        return (ImageView) row.findViewById(R.id.iv_img);
    }

    /**
     * Of an adapter over two image rows whose images no cache holds: a row reused for the second image while its
     * first image still loads shows the second image once the first has come.
     */
    public static void aReusedRowKeepsTheNewImage(Adapter adapter) throws Exception {
        View second = adapter.getView(1, null, null);
        AppHost.waitFor(() -> image(second).getDrawable() != null); // the second image is now held

        View row = adapter.getView(0, null, null); // the first image starts loading
        adapter.getView(1, row, null); // the row is reused for the second image, which is at hand
        View first = adapter.getView(0, null, null);
        AppHost.waitFor(() -> image(first).getDrawable() != null); // the first image has come
        // assertSame compares Bitmap instances, so the reused row must hold the very bitmap that
        // the second row shows, not the first image that arrived late.
        assertSame(((BitmapDrawable) image(second).getDrawable()).getBitmap(),
                ((BitmapDrawable) image(row).getDrawable()).getBitmap());
    }

    @Test
    public void aRowReusedWhileItsImageLoadsKeepsTheNewImage() throws Exception {
        AppHost.signIn();
        // No title extra is passed here, and the controller is kept so the screen can be destroyed
        // later.
        ActivityController<NodeRichtextActivity> screen = Robolectric.buildActivity(NodeRichtextActivity.class,
                new Intent().putExtra("node_id", 590000 + (int) (System.nanoTime() % 10000)).putExtra("node_type", 1)).setup();
        NodeRichtextActivity activity = screen.get();
        AppHost.waitFor(() -> true);
        // Two photos are added one after the other. Before each one the loop waits until the
        // wall-clock second moves past tick, so if the first pick falls in second 100, the second
        // pick waits until second 101 or later.
        for (int i = 1; i <= 2; i++) {
            long tick = System.currentTimeMillis() / 1000; // a photo's key is named by the second
            AppHost.waitFor(() -> System.currentTimeMillis() / 1000 > tick);
            activity.findViewById(R.id.btn_node_create).performClick();
            AdoptDutyCreateActivityTest.pickPhoto(activity, ((NodeChooseDialog) ShadowDialog.getLatestDialog()).pictureButton);
            // The lambda needs an effectively final copy of the loop counter.
            int added = i;
            AppHost.waitFor(() -> activity.richtexts.size() == added);
        }
        // The list is copied before destroy, so the new adapter does not depend on the activity's
        // own list.
        List<NodeRichtext> images = new ArrayList<>(activity.richtexts);
        screen.destroy();
        Glide.get(activity).clearMemory(); // neither image is held any more
        // A fresh adapter on the application context starts with no views, so each getView call in
        // the check builds or reuses rows only as the check directs.
        RichtextAdapter adapter = new RichtextAdapter(RuntimeEnvironment.getApplication(), images);
        aReusedRowKeepsTheNewImage(adapter);
    }
}
