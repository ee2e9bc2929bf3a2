/*
 * Tests the mating listing page, MatingDetailActivity, which is opened with a mid extra. One test
 * builds the page while offline and expects the first load's connect_error toast. It then calls
 * MatingDetailRefreshListener by hand and expects a second toast with the pull ended. The other
 * creates a listing through mating/update, opens its page once mating is loaded, and sends a
 * report offline through the EditTextDialog from the more menu, expecting connect_error.
 */
package com.dravodor.mobile.activity.service.mating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.mating.MatingDetailRefreshListener;
import app.ui.dialog.EditTextDialog;

@RunWith(RobolectricTestRunner.class)
public class MatingDetailActivityTest {

    @Test
    public void aFailedLoadSaysSoAndEndsThePull() throws Exception {
        AppHost.signIn();
        try (AutoCloseable offline = AppHost.offline()) {
            // The page is built inside the offline block, so the first load fails too and gives
            // the first toast; mid 1 need not exist.
            MatingDetailActivity detail = Robolectric.buildActivity(MatingDetailActivity.class,
                    new Intent().putExtra("mid", 1)).setup().get();
            AppHost.waitFor(() -> ShadowToast.shownToastCount() == 1);
            // Cleared before the direct listener call so that the final check shows the failed
            // refresh left the pull ended.
            detail.scrollView.setRefreshing(false);
            new MatingDetailRefreshListener(detail).onPullDownToRefresh(detail.scrollView);
            AppHost.waitFor(() -> ShadowToast.shownToastCount() == 2);
            assertEquals(detail.getString(R.string.connect_error), ShadowToast.getTextOfLatestToast());
            assertFalse(detail.scrollView.isRefreshing());
        }
    }

    @Test
    public void aReportThatCannotBeSentSaysSo() throws Exception {
        // The listing is created with the user from this first signIn, before the page is built.
        int mid = AppHost.post("mating/update", AppHost.signIn(), "name", "Leo", "price", "800", "city_code", "021",
                "cover_image", "m/leo.jpg", "images", "m/1.jpg", "status", "0").getJSONObject("data").getInt("mid");
        AppHost.signIn();
        MatingDetailActivity detail = Robolectric.buildActivity(MatingDetailActivity.class,
                new Intent().putExtra("mid", mid)).setup().get();
        AppHost.waitFor(() -> detail.mating != null);
        detail.findViewById(R.id.iv_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.report_wrap).performClick();
        EditTextDialog dialog = (EditTextDialog) ShadowDialog.getLatestDialog();
        dialog.inputEdit.setText("Not a real cat");
        try (AutoCloseable offline = AppHost.offline()) {
            dialog.okButton.performClick();
            // Waits for any toast text at all, then checks that it is the connection error.
            AppHost.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        }
        assertEquals(detail.getString(R.string.connect_error), ShadowToast.getTextOfLatestToast());
    }
}
