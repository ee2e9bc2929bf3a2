package com.dravodor.mobile.activity.breeder.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;
import com.dravodor.mobile.activity.adopt.duty.AdoptDutyCreateActivityTest;
import com.dravodor.mobile.activity.video.LocalVideos;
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
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BreederDetailListActivity.class)
                .putExtra("config_id", 32).putExtra("title", "Environment");
        BreederDetailListActivity activity = Robolectric.buildActivity(BreederDetailListActivity.class, intent).setup().get();
        AppHost.waitFor(() -> true);

        activity.findViewById(R.id.btn_node_create).performClick();
        ((NodeChooseDialog) ShadowDialog.getLatestDialog()).fontButton.performClick();
        EditTextDialog text = (EditTextDialog) ShadowDialog.getLatestDialog();
        text.inputEdit.setText("A sunny room for each queen");
        text.okButton.performClick();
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
        AdoptDutyCreateActivityTest.pickPhoto(activity,
                ((NodeChooseDialog) ShadowDialog.getLatestDialog()).pictureButton);
        AppHost.waitFor(() -> activity.details.size() == 1);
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
            activity.scrollView.setRefreshing(false);
            new DetailRefreshListener(activity).onRefresh(activity.scrollView);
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
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        activity.findViewById(R.id.btn_node_create).performClick();
        ((NodeChooseDialog) ShadowDialog.getLatestDialog()).videoButton.performClick();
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

    private static ImageView image(View row) {
        return (ImageView) row.findViewById(R.id.iv_img);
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
            AppHost.waitFor(() -> System.currentTimeMillis() / 1000 > tick);
            activity.findViewById(R.id.btn_node_create).performClick();
            AdoptDutyCreateActivityTest.pickPhoto(activity, ((NodeChooseDialog) ShadowDialog.getLatestDialog()).pictureButton);
            int added = i;
            AppHost.waitFor(() -> activity.details.size() == added);
        }
        List<BreederDetail> images = new ArrayList<>(activity.details);
        screen.destroy();
        Glide.get(activity).clearMemory(); // neither image is held any more
        BreederDetailContentAdapter adapter = new BreederDetailContentAdapter(RuntimeEnvironment.getApplication(), images);
        View second = adapter.getView(1, null, null);
        AppHost.waitFor(() -> image(second).getDrawable() != null); // the second image is now held

        View row = adapter.getView(0, null, null); // the first image starts loading
        adapter.getView(1, row, null); // the row is reused for the second image, which is at hand
        View first = adapter.getView(0, null, null);
        AppHost.waitFor(() -> image(first).getDrawable() != null); // the first image has come
        assertSame(((BitmapDrawable) image(second).getDrawable()).getBitmap(),
                ((BitmapDrawable) image(row).getDrawable()).getBitmap());
    }
}
