/*
 * Tests for the product attachment screen, opened for product 5901 in edit mode and ready once
 * productParam is loaded. Photos are handed in through onActivityResult with REQUEST_CROP and a
 * "result" list of local paths, as the picker would return them. The tests then wait for the first
 * photoUrls entry to become a product/attachment/ key. Publishing stores the saved attachment in
 * AppState.productAttachment. Other tests cover opening without extras, publishing with no photo,
 * and uploads that fail to start.
 */
package com.dravodor.mobile.activity.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.activity.adopt.duty.AdoptDutyCreateActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import app.config.AppState;
import app.util.PhotoHelper;

@RunWith(RobolectricTestRunner.class)
public class ProductAttachActivityTest {

    /**
     * Signs in, opens with pid 5901, attach_id 0 and is_edit true, and returns once productParam
     * is set.
     */
    static ProductAttachActivity open() throws Exception {
        AppHost.signIn();
        ProductAttachActivity activity = Robolectric.buildActivity(ProductAttachActivity.class, new Intent()
                .putExtra("pid", 5901).putExtra("attach_id", 0).putExtra("is_edit", true)).setup().get();
        AppHost.waitFor(() -> activity.productParam != null);
        return activity;
    }

    @Test
    public void aPickedPhotoIsUploadedAndSubmittedAsTheMaterial() throws Exception {
        ProductAttachActivity activity = open();
        ArrayList<String> picked = new ArrayList<>();
        picked.add(AdoptDutyCreateActivityTest.photo(false));
        activity.onActivityResult(PhotoHelper.REQUEST_CROP, Activity.RESULT_OK, new Intent().putStringArrayListExtra("result", picked));
        // The upload is done when the first entry changes from the local path to a
        // product/attachment/ key.
        AppHost.waitFor(() -> activity.photoUrls.get(0).startsWith("product/attachment/"));

        activity.publishButton.performClick();
        AppHost.waitFor(() -> activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(AppState.productAttachment.getAid() > 0);
        // The published attachment must carry a server-assigned aid above 0 and the same key the
        // screen uploaded.
        assertEquals(activity.photoUrls.get(0), AppState.productAttachment.getAttachment());
    }

    @Test
    public void openedWithoutAProductItCloses() throws Exception {
        AppHost.signIn();
        // With no pid extra, the screen finishes during setup.
        ProductAttachActivity activity = Robolectric.buildActivity(ProductAttachActivity.class, new Intent()).setup().get();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void submittingWithoutAPhotoIsRefused() throws Exception {
        ProductAttachActivity activity = open();
        activity.publishButton.performClick();
        assertEquals("上传照片数量小于1张，请继续添加", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPhotoWhoseUploadCannotStartLeavesTheScreenFree() throws Exception {
        ProductAttachActivity activity = open();
        ArrayList<String> picked = new ArrayList<>();
        picked.add(AdoptDutyCreateActivityTest.photo(false));
        // While offline the upload cannot start. One toast marks the failure, after which the
        // upload dialog must not stay up.
        try (AutoCloseable offline = AppHost.offline()) {
            activity.onActivityResult(PhotoHelper.REQUEST_CROP, Activity.RESULT_OK, new Intent().putStringArrayListExtra("result", picked));
            AppHost.waitFor(() -> ShadowToast.shownToastCount() == 1);
        }
        assertFalse(activity.uploadDialog.isShowing());
    }

    @Test
    public void aPhotoWhoseUploadCannotStartLeavesTheOtherApplied() throws Exception {
        ProductAttachActivity activity = open();
        ArrayList<String> picked = new ArrayList<>();
        picked.add(AdoptDutyCreateActivityTest.photo(false));
        picked.add(AdoptDutyCreateActivityTest.photo(false));
        // Only the first request fails, so of the two photos one upload succeeds. Once the dialog
        // closes, entry 0 must hold that upload's key.
        try (AutoCloseable oneFails = AppHost.failFirst("www.appserver.example")) {
            activity.onActivityResult(PhotoHelper.REQUEST_CROP, Activity.RESULT_OK, new Intent().putStringArrayListExtra("result", picked));
            AppHost.waitFor(() -> !activity.uploadDialog.isShowing());
        }
        assertTrue(activity.photoUrls.get(0).startsWith("product/attachment/"));
    }
}
