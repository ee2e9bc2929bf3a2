package com.dravodor.mobile.activity.service.mating;

import static org.junit.Assert.assertFalse;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.activity.adopt.duty.AdoptDutyCreateActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MatingEditActivityTest {

    @Test
    public void aCoverWhoseUploadCannotStartLeavesTheScreenFree() throws Exception {
        AppHost.signIn();
        MatingEditActivity activity = Robolectric.buildActivity(MatingEditActivity.class).setup().get();
        AdoptDutyCreateActivityTest.allowCamera();
        activity.coverImage.performClick();
        try (AutoCloseable offline = AppHost.offline()) {
            AdoptDutyCreateActivityTest.deliverPhoto(activity);
            AppHost.waitFor(() -> ShadowToast.shownToastCount() == 1);
        }
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
