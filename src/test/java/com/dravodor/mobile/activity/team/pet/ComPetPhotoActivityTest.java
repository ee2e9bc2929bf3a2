/*
 * Tests a community pet's photo album screen. A team and cat are made with ComPets.teamWithCat and
 * the album is opened with the cat's pid; stored counts the photos the server holds so the
 * screen's lists can be compared with it. The tests add a photo through the grid's last cell and
 * delete it, check that an upload which cannot start while offline leaves no dialog showing, and
 * check that a pull-down after a server-side delete brings the album back in line with what is
 * stored.
 */
package com.dravodor.mobile.activity.team.pet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.activity.adopt.duty.AdoptDutyCreateActivityTest;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.team.pet.PetPhotoRefreshListener;

@RunWith(RobolectricTestRunner.class)
public class ComPetPhotoActivityTest {

    /**
     * Counts the entries of photo_list in the server's reply; this is the reference the screen's
     * photoFiles is compared with.
     */
    private static int stored(UserInfo user, int pid) throws Exception {
        return AppHost.post("community/petInfoPhoto", user, "pid", "" + pid)
                .getJSONObject("data").getJSONArray("photo_list").length();
    }

    @Test
    public void aPhotoIsAddedToTheAlbumAndDeleted() throws Exception {
        UserInfo user = AppHost.signIn();
        int pid = ComPets.teamWithCat(user, "Tiger")[1];
        // The album may not start empty, so the counts below are relative to this starting number.
        int before = stored(user, pid);
        // Camera and storage permissions are granted before the grid's add cell is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ComPetPhotoActivity activity = Robolectric.buildActivity(ComPetPhotoActivity.class,
                new Intent().putExtra("pid", pid)).setup().get();
        AppHost.waitFor(() -> activity.photoUrls.size() > 0);

        // The add cell is the last grid item, so its index is photoUrls.size() - 1; with 2 photos
        // shown plus the add cell that is index 2.
        int add = activity.photoUrls.size() - 1;
        AdoptDutyCreateActivityTest.pickPhoto(activity,
                activity.photoGrid.getAdapter().getView(add, null, activity.photoGrid).findViewById(R.id.iv_image));
        // The new photo must be in photoFiles and on the server, both one above the starting
        // count.
        AppHost.waitFor(() -> activity.photoFiles.size() == before + 1);
        assertEquals(before + 1, stored(user, pid));

        // Index before is the cell after the existing photos, i.e. the one just added; with before
        // = 2 it is cell 2.
        View photo = activity.photoGrid.getAdapter().getView(before, null, activity.photoGrid);
        photo.findViewById(R.id.iv_delete).performClick();
        // Deleting must take both the screen's list and the server's count back to the starting
        // number.
        AppHost.waitFor(() -> activity.photoFiles.size() == before);
        assertEquals(before, stored(user, pid));
    }

    @Test
    public void aPhotoWhoseUploadCannotStartLeavesTheScreenFree() throws Exception {
        UserInfo user = AppHost.signIn();
        int pid = ComPets.teamWithCat(user, "Tiger")[1];
        ComPetPhotoActivity activity = Robolectric.buildActivity(ComPetPhotoActivity.class,
                new Intent().putExtra("pid", pid)).setup().get();
        AppHost.waitFor(() -> activity.photoUrls.size() > 0);
        int add = activity.photoUrls.size() - 1;
        // Permission is granted and the add cell tapped before going offline; the photo is
        // delivered inside the offline block.
        AdoptDutyCreateActivityTest.allowCamera();
        activity.photoGrid.getAdapter().getView(add, null, activity.photoGrid).findViewById(R.id.iv_image).performClick();
        try (AutoCloseable offline = AppHost.offline()) {
            AdoptDutyCreateActivityTest.deliverPhoto(activity);
            AppHost.waitFor(() -> ShadowToast.shownToastCount() == 1);
        }
        // The latest dialog, the one shown for the upload, must be closed once the failure toast
        // appears.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aPullAfterThePhotosAreDeletedElsewhereShowsTheAlbumAsStored() throws Exception {
        UserInfo user = AppHost.signIn();
        int pid = ComPets.teamWithCat(user, "Tiger")[1];
        // Stores a photo record for the pet straight on the server; its fid is kept for the delete
        // that follows.
        int fid = AppHost.post("nodeFile/create", user, "node_type", "13", "node_id", "" + pid,
                "file_url", "pet/tiger.png", "file_type", "1").getJSONObject("data").getInt("fid");
        ComPetPhotoActivity activity = Robolectric.buildActivity(ComPetPhotoActivity.class,
                new Intent().putExtra("pid", pid)).setup().get();
        AppHost.waitFor(() -> activity.photoFiles.size() > 0);
        // The delete happens on the server only, so the screen still lists the photo until it
        // refreshes.
        AppHost.post("nodeFile/delete", user, "fid", "" + fid);
        activity.refreshScrollView.setRefreshing(false);
        new PetPhotoRefreshListener(activity).onPullDownToRefresh(activity.refreshScrollView);
        AppHost.waitFor(() -> !activity.refreshScrollView.isRefreshing());
        // After the pull the screen's photoFiles must match the server's count again, without the
        // deleted photo.
        assertEquals(stored(user, pid), activity.photoFiles.size());
    }
}
