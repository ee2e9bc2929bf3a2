/*
 * Tests the pet face identification screen. openWithPhotos creates a pet, opens the screen for its
 * pid, and shoots a given number of photos into the grid, waiting for each upload to show in
 * nodeFiles before the next one. The tests then press send, go offline, or delete a stored photo
 * on the server and pull to refresh. Results are checked against the server's petInfo and
 * petIdentify replies.
 */
package com.dravodor.mobile.activity.adopt.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;
import com.dravodor.mobile.activity.adopt.duty.AdoptDutyCreateActivityTest;
import com.dravodor.mobile.bean.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.pet.publish.IdentifyRefreshListener;

@RunWith(RobolectricTestRunner.class)
public class PetPubIdentifyActivityTest {

    /**
     * Returns only after the photo URLs have loaded and every requested photo is counted in
     * nodeFiles; with photos 0 the loop does not run and the screen is returned with nothing shot.
     */
    static PetPubIdentifyActivity openWithPhotos(UserInfo user, int photos) throws Exception {
        int pid = PetPubMainActivityTest.pet(user, "type", "1", "status", "3");
        PetPubIdentifyActivity activity = Robolectric.buildActivity(PetPubIdentifyActivity.class,
                new Intent().putExtra("pid", pid)).setup().get();
        AppHost.waitFor(() -> !activity.photoUrls.isEmpty());
        for (int i = 0; i < photos; i++) {
            AdoptDutyCreateActivityTest.shoot(activity, activity.photoGrid);
            // n is the expected count after this shot, for example 1 after the first and 4 after
            // the fourth, held in a final local so the lambda can capture it.
            final int n = i + 1;
            AppHost.waitFor(() -> activity.nodeFiles.size() == n);
        }
        return activity;
    }

    @Test
    public void fourFacePhotosIdentifyTheCat() throws Exception {
        UserInfo user = AppHost.signIn();
        PetPubIdentifyActivity activity = openWithPhotos(user, 4);
        activity.sendButton.performClick();
        // A successful send ends the screen; the server must then mark the pet identified and hold
        // all 4 photos.
        AppHost.waitFor(() -> activity.isFinishing());
        assertEquals(1, AppHost.post("petPublish/petInfo", user, "pid", "" + activity.petId)
                .getJSONObject("data").getJSONObject("pet_info").getInt("is_identify"));
        assertEquals(4, AppHost.post("petPublish/petIdentify", user, "pid", "" + activity.petId)
                .getJSONObject("data").getJSONArray("photo_list").length());
    }

    @Test
    public void fewerThanFourFacePhotosAreRefused() throws Exception {
        PetPubIdentifyActivity activity = openWithPhotos(AppHost.signIn(), 1);
        activity.sendButton.performClick();
        // One photo is fewer than the four the screen asks for, so it shows the refusal toast and
        // stays open.
        assertEquals("请上传4张猫咪面部照片", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aPhotoWhoseUploadCannotStartLeavesTheScreenFree() throws Exception {
        PetPubIdentifyActivity activity = openWithPhotos(AppHost.signIn(), 0);
        AdoptDutyCreateActivityTest.allowCamera();
        // getView builds a fresh first cell, and the click goes through its iv_image listener,
        // which starts the camera flow that deliverPhoto answers.
        activity.photoGrid.getAdapter().getView(0, null, activity.photoGrid).findViewById(R.id.iv_image).performClick();
        try (AutoCloseable offline = AppHost.offline()) {
            AdoptDutyCreateActivityTest.deliverPhoto(activity);
            // The test holds until one toast has been shown; the dialog must be closed by then.
            AppHost.waitFor(() -> ShadowToast.shownToastCount() == 1);
        }
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aPullAfterThePhotosAreDeletedElsewhereShowsThemAsStored() throws Exception {
        UserInfo user = AppHost.signIn();
        PetPubIdentifyActivity activity = openWithPhotos(user, 1);
        // The first stored photo is deleted straight on the server, so the screen's list is now
        // out of date.
        AppHost.post("nodeFile/delete", user, "fid", "" + activity.nodeFiles.get(0).getFid());
        activity.scrollView.setRefreshing(false);
        // The listener is called directly rather than through a pull gesture, and the wait below
        // holds until the view reports it is no longer refreshing.
        new IdentifyRefreshListener(activity).onPullDownToRefresh(activity.scrollView);
        AppHost.waitFor(() -> !activity.scrollView.isRefreshing());
        // After the pull, the local list must match the server's count, whatever that count now
        // is.
        assertEquals(AppHost.post("petPublish/petIdentify", user, "pid", "" + activity.petId).getJSONObject("data")
                .getJSONArray("photo_list").length(), activity.nodeFiles.size());
    }
}
