/*
 * Tests the breeder's detail list for one config_id. Each test opens BreederDetailListActivity
 * with a config_id and a title, then adds blocks through the create button and the
 * NodeChooseDialog it shows; new blocks are counted in the screen's details list. The tests check
 * the server's detailList, the loaded image, a pull or a video upload run inside the offline
 * scope, and row reuse. The last test copies two stored photo blocks into a new
 * BreederDetailContentAdapter and hands it to the shared row-reuse check in
 * NodeRichtextActivityTest.
 */
package com.dravodor.mobile.activity.breeder.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;
import com.dravodor.mobile.activity.adopt.duty.AdoptDutyCreateActivityTest;
import com.dravodor.mobile.activity.common.NodeRichtextActivityTest;
import com.dravodor.mobile.bean.BreederDetail;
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

import app.adapter.BreederDetailContentAdapter;
import app.breeder.listeners.DetailRefreshListener;
import app.ui.dialog.EditTextDialog;
import app.ui.dialog.NodeChooseDialog;

@RunWith(RobolectricTestRunner.class)
public class BreederDetailListActivityTest {

    @Test
    public void aTextBlockIsAddedAndComesBack() throws Exception {
        UserInfo user = AppHost.signIn();
        // The intent names the activity class and carries the config_id the blocks are stored
        // under, plus the title shown.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BreederDetailListActivity.class)
                .putExtra("config_id", 32).putExtra("title", "Environment");
        BreederDetailListActivity activity = Robolectric.buildActivity(BreederDetailListActivity.class, intent).setup().get();
        AppHost.waitFor(() -> true);

        activity.findViewById(R.id.btn_node_create).performClick();
        ((NodeChooseDialog) ShadowDialog.getLatestDialog()).fontButton.performClick();
        EditTextDialog text = (EditTextDialog) ShadowDialog.getLatestDialog();
        text.inputEdit.setText("A sunny room for each queen");
        text.okButton.performClick();
        // One local detail means the save came back, and the server's first entry for config 32
        // must carry the typed text.
        AppHost.waitFor(() -> activity.details.size() == 1);
        assertEquals("A sunny room for each queen", AppHost.post("breeder/detailList", user, "config_id", "32")
                .getJSONObject("data").getJSONArray("detail_list").getJSONObject(0).getString("content"));
    }

    @Test
    public void anImageBlockIsAddedAndShown() throws Exception {
        AppHost.signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BreederDetailListActivity.class)
                .putExtra("config_id", 33).putExtra("title", "Environment");
        BreederDetailListActivity activity = Robolectric.buildActivity(BreederDetailListActivity.class, intent).setup().get();
        AppHost.waitFor(() -> true);

        activity.findViewById(R.id.btn_node_create).performClick();
        // pickPhoto is given the chooser's picture button as the view to click, and it answers the
        // photo flow that button starts.
        AdoptDutyCreateActivityTest.pickPhoto(activity,
                ((NodeChooseDialog) ShadowDialog.getLatestDialog()).pictureButton);
        AppHost.waitFor(() -> activity.details.size() == 1);
        // getView builds a fresh row for the stored image, and that row's iv_img is then loaded.
        ImageView image = activity.detailAdapter.getView(0, null, activity.detailListView)
                .findViewById(R.id.iv_img);
        AppHost.waitFor(() -> image.getDrawable() != null); // the uploaded image, loaded and sized to the row
    }

    @Test
    public void aPullThatCannotLoadEnds() throws Exception {
        AppHost.signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BreederDetailListActivity.class)
                .putExtra("config_id", 34).putExtra("title", "Environment");
        BreederDetailListActivity activity = Robolectric.buildActivity(BreederDetailListActivity.class, intent).setup().get();
        AppHost.waitFor(() -> true);

        try (AutoCloseable offline = AppHost.offline()) {
            // The view is set to not refreshing before the listener is called, so the final check
            // reads what the failed load leaves.
            activity.scrollView.setRefreshing(false);
            // onRefresh is called directly, as the pull gesture would call it, while the network
            // is off.
            new DetailRefreshListener(activity).onRefresh(activity.scrollView);
            // The test holds until one toast has been shown, after which refreshing must be over.
            AppHost.waitFor(() -> ShadowToast.shownToastCount() == 1);
        }
        assertFalse(activity.scrollView.isRefreshing());
    }

    @Test
    public void aVideoWhoseUploadCannotStartLeavesTheScreenFree() throws Exception {
        AppHost.signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BreederDetailListActivity.class)
                .putExtra("config_id", 35).putExtra("title", "Environment");
        BreederDetailListActivity activity = Robolectric.buildActivity(BreederDetailListActivity.class, intent).setup().get();
        AppHost.waitFor(() -> true);
        // The video flow needs camera and both storage permissions, granted on the application
        // before the video button is pressed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        activity.findViewById(R.id.btn_node_create).performClick();
        ((NodeChooseDialog) ShadowDialog.getLatestDialog()).videoButton.performClick();
        try (AutoCloseable offline = AppHost.offline()) {
            AdoptDutyCreateActivityTest.deliverVideo(activity);
            // The test holds until two toasts have been shown, then requires the latest dialog to
            // be closed.
            AppHost.waitFor(() -> ShadowToast.shownToastCount() == 2);
        }
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aRowReusedWhileItsImageLoadsKeepsTheNewImage() throws Exception {
        AppHost.signIn();
        ActivityController<BreederDetailListActivity> screen = Robolectric.buildActivity(BreederDetailListActivity.class,
                new Intent().putExtra("config_id", 35).putExtra("title", "Environment")).setup();
        BreederDetailListActivity activity = screen.get();
        AppHost.waitFor(() -> true);
        for (int i = 1; i <= 2; i++) {
            long tick = System.currentTimeMillis() / 1000; // a photo's key is named by the second
            // A new second must start before each photo, so the two photos get different keys.
            AppHost.waitFor(() -> System.currentTimeMillis() / 1000 > tick);
            activity.findViewById(R.id.btn_node_create).performClick();
            AdoptDutyCreateActivityTest.pickPhoto(activity, ((NodeChooseDialog) ShadowDialog.getLatestDialog()).pictureButton);
            // added copies i into an effectively final local so the lambda can capture it.
            int added = i;
            AppHost.waitFor(() -> activity.details.size() == added);
        }
        // The blocks are copied before the screen is destroyed, so the adapter works on a fixed
        // list of the two photo rows.
        List<BreederDetail> images = new ArrayList<>(activity.details);
        screen.destroy();
        Glide.get(activity).clearMemory(); // neither image is held any more
        // Unlike PetDetailAdapter, this adapter takes only the context and the list.
        BreederDetailContentAdapter adapter = new BreederDetailContentAdapter(RuntimeEnvironment.getApplication(), images);
        // The shared check drives the row reuse on this adapter and holds the assertions.
        NodeRichtextActivityTest.aReusedRowKeepsTheNewImage(adapter);
    }
}
