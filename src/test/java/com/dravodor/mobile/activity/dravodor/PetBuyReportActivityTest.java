/*
 * Tests the report form for the pet listing with pid 7106. A report with a photo finishes after
 * one upload, a text-only report finishes with the fixed success toast, and empty text is refused
 * with a prompt toast. Two offline runs check that a photo upload that cannot start leaves the
 * progress dialog closed, and that a failed submit shows the connection-error toast without
 * closing the screen. Photos come from the shoot helper of the adoption duty tests.
 */
package com.dravodor.mobile.activity.dravodor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;
import com.dravodor.mobile.activity.adopt.duty.AdoptDutyCreateActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PetBuyReportActivityTest {

    /**
     * Signs in and opens the activity with a fixed pid extra. No records are loaded, so each test
     * works only on the form.
     */
    static PetBuyReportActivity open() throws Exception {
        AppHost.signIn();
        return Robolectric.buildActivity(PetBuyReportActivity.class, new Intent().putExtra("pid", 7106)).setup().get();
    }

    @Test
    public void aReportWithAPhotoIsSent() throws Exception {
        PetBuyReportActivity activity = open();
        // The later check expects exactly one uploaded URL, so this call must leave one photo in
        // the grid to upload.
        AdoptDutyCreateActivityTest.shoot(activity, activity.photoGrid);
        activity.contentEdit.setText("The listing asks for money");
        activity.submitButton.performClick();
        // Submission runs asynchronously, so the test polls until the activity starts finishing.
        AppHost.waitFor(() -> activity.isFinishing());
        assertEquals(1, activity.uploadedUrls.size());
    }

    @Test
    public void aReportWithWordsAndNoPhotoIsSent() throws Exception {
        PetBuyReportActivity activity = open();
        activity.contentEdit.setText("The listing asks for money");
        activity.submitButton.performClick();
        AppHost.waitFor(() -> activity.isFinishing());
        assertEquals("提交成功，我们会在一个工作日内做处理", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aReportWithoutWordsIsRefused() throws Exception {
        PetBuyReportActivity activity = open();
        // No text was entered, so the refusal is checked right away without any wait.
        activity.submitButton.performClick();
        assertEquals("请简述举报情况", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aPhotoWhoseUploadCannotStartLeavesTheScreenFree() throws Exception {
        PetBuyReportActivity activity = open();
        AdoptDutyCreateActivityTest.shoot(activity, activity.photoGrid);
        activity.contentEdit.setText("The listing asks for money");
        try (AutoCloseable offline = AppHost.offline()) {
            activity.submitButton.performClick();
            AppHost.waitFor(() -> ShadowToast.shownToastCount() == 1);
        }
        // The dialog must be closed on this failure path, or the screen would stay covered.
        assertFalse(activity.progressDialog.isShowing());
    }

    @Test
    public void aReportWhoseSubmitFailsSaysSo() throws Exception {
        PetBuyReportActivity activity = open();
        activity.contentEdit.setText("The listing asks for money");
        try (AutoCloseable offline = AppHost.offline()) {
            activity.submitButton.performClick();
            AppHost.waitFor(() -> ShadowToast.shownToastCount() == 1);
        }
        assertEquals(activity.getString(R.string.connect_error), ShadowToast.getTextOfLatestToast());
        // The screen must stay open after the failure so the report can be sent again.
        assertFalse(activity.isFinishing());
    }
}
