package com.dravodor.mobile.activity.service.foster;

import static org.junit.Assert.assertFalse;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.activity.adopt.duty.AdoptDutyCreateActivityTest;
import com.dravodor.mobile.bean.FosterApply;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.config.AppState;
import com.dravodor.mobile.R;

@RunWith(RobolectricTestRunner.class)
public class FosterApRoomActivityTest {

    @Test
    public void aRoomPhotoWhoseUploadCannotStartLeavesTheScreenFree() throws Exception {
        AppHost.signIn();
        AppState.fosterApply = new FosterApply();
        FosterApRoomActivity activity = Robolectric.buildActivity(FosterApRoomActivity.class).setup().get();
        AdoptDutyCreateActivityTest.allowCamera();
        activity.photoAdapter.getView(0, null, activity.photoGridView).findViewById(R.id.iv_image).performClick();
        try (AutoCloseable offline = AppHost.offline()) {
            AdoptDutyCreateActivityTest.deliverPhoto(activity);
            AppHost.waitFor(() -> ShadowToast.shownToastCount() == 1);
        }
        assertFalse(activity.progressDialog.isShowing());
    }
}
