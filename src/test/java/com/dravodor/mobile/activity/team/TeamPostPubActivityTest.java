/*
 * Tests the team post composer. The open helper signs in, makes a team, starts TeamPostPubActivity
 * with that tid plus any caller extras, and types the content; it also stores user and tid in
 * fields that firstTeamPost then uses to read the team's newest post from the server, so open must
 * run first in each test. Photos and videos are fed in through the adoption-duty test helpers. The
 * cases cover text and photo posts, a photo that fails to upload, a pet check-in, empty content,
 * and uploads that cannot start while offline.
 */
package com.dravodor.mobile.activity.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.activity.adopt.duty.AdoptDutyCreateActivityTest;
import com.dravodor.mobile.activity.team.pet.ComPetProfileActivity;
import com.dravodor.mobile.bean.UserInfo;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class TeamPostPubActivityTest {

    /**
     * Set by open and read by firstTeamPost and the empty-list check; null and 0 until open runs.
     */
    private UserInfo user;
    private int tid;

    /**
     * The tid extra is added to the caller's intent, so any extras the caller put there stay
     * alongside it.
     */
    private TeamPostPubActivity open(Intent intent, String content) throws Exception {
        user = AppHost.signIn();
        tid = TeamMainActivityTest.newTeam(user);
        TeamPostPubActivity activity = Robolectric.buildActivity(TeamPostPubActivity.class,
                intent.putExtra("tid", tid)).setup().get();
        activity.contentEdit.setText(content);
        return activity;
    }

    /**
     * Reads element 0 of post_list; with no posts on the team this throws a JSONException instead
     * of returning null.
     */
    private JSONObject firstTeamPost() throws Exception {
        return AppHost.post("team/postList", user, "tid", "" + tid).getJSONObject("data")
                .getJSONArray("post_list").getJSONObject(0);
    }

    @Test
    public void aTextPostIsPublishedToTheTeam() throws Exception {
        TeamPostPubActivity activity = open(new Intent(), "Fed the gate cats");
        activity.publishButton.performClick();
        // Finishing marks a completed publish; the result code, a confirmation toast and the
        // stored content are then checked in turn.
        AppHost.waitFor(() -> activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertFalse(ShadowToast.getTextOfLatestToast().isEmpty());
        assertEquals("Fed the gate cats", firstTeamPost().getString("content"));
    }

    @Test
    public void aPhotoPostUploadsItsPicture() throws Exception {
        TeamPostPubActivity activity = open(new Intent(), "Tiger today");
        // One picked photo must reach the server as exactly one entry in the post's file_list.
        AdoptDutyCreateActivityTest.pickPhoto(activity, activity.pictureButton);

        activity.publishButton.performClick();
        AppHost.waitFor(() -> activity.isFinishing());
        assertEquals(1, firstTeamPost().getJSONArray("file_list").length());
    }

    @Test
    public void aPhotoThatFailsToUploadIsNotPublishedNorOnTheNextTry() throws Exception {
        TeamPostPubActivity activity = open(new Intent(), "Lost photo");
        AdoptDutyCreateActivityTest.pickPhoto(activity, activity.pictureButton);
        // A second photo is added, then the first file is deleted so only one of the two uploads
        // can succeed.
        AdoptDutyCreateActivityTest.shoot(activity, activity.photoGrid);
        new File(activity.imagePaths.get(0)).delete(); // gone from the phone before the upload
        activity.publishButton.performClick();
        // The first attempt ends with one toast and one uploaded URL: the screen stays open with a
        // partial upload instead of publishing.
        AppHost.waitFor(() -> activity.isFinishing()
                || ShadowToast.shownToastCount() == 1 && activity.uploadedUrls.size() == 1);
        // The retry must fail again on the same missing file, giving a second toast, and still
        // send no post.
        activity.publishButton.performClick();
        AppHost.waitFor(() -> activity.isFinishing() || ShadowToast.shownToastCount() == 2);

        assertEquals("上传失败", ShadowToast.getTextOfLatestToast());
        assertEquals(0, AppHost.post("team/postList", user, "tid", "" + tid).getJSONObject("data")
                .getJSONArray("post_list").length());
    }

    @Test
    public void aPetCheckInOpensThePetProfile() throws Exception {
        // Extras for a check-in on pet 77; the pet name shows in the composer and the same pid
        // must reach the pet profile after publishing.
        TeamPostPubActivity activity = open(new Intent().putExtra("from_pet", true).putExtra("pid", 77)
                .putExtra("pet_name", "Tiger"), "Seen at the gate");
        assertEquals("Tiger", activity.petNameView.getText().toString());
        activity.publishButton.performClick();
        AppHost.waitFor(() -> activity.isFinishing());
        Intent profile = shadowOf(activity).getNextStartedActivity();
        assertEquals(ComPetProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(77, profile.getIntExtra("pid", 0));
    }

    @Test
    public void aPostWithoutContentIsNotSent() throws Exception {
        TeamPostPubActivity activity = open(new Intent(), "");
        // No wait follows the click: the empty content must be refused at once, with a toast and
        // the screen left open.
        activity.publishButton.performClick();
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aPhotoWhoseUploadCannotStartLeavesTheScreenFree() throws Exception {
        TeamPostPubActivity activity = open(new Intent(), "No network");
        AdoptDutyCreateActivityTest.pickPhoto(activity, activity.pictureButton);
        // Publishing inside the offline block, the upload cannot start; the wait ends on the first
        // toast.
        try (AutoCloseable offline = AppHost.offline()) {
            activity.publishButton.performClick();
            AppHost.waitFor(() -> ShadowToast.shownToastCount() == 1);
        }
        // The progress dialog opened for the upload must be dismissed after the failure so the
        // screen can be used again.
        assertFalse(activity.progressDialog.isShowing());
    }

    @Test
    public void aVideoWhoseUploadCannotStartLeavesTheScreenFree() throws Exception {
        TeamPostPubActivity activity = open(new Intent(), "No network");
        // Camera and storage permissions are granted before the video button is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        activity.videoButton.performClick();
        AdoptDutyCreateActivityTest.deliverVideo(activity);
        try (AutoCloseable offline = AppHost.offline()) {
            activity.publishButton.performClick();
            // This path waits for the second toast shown since the test began, not the first.
            AppHost.waitFor(() -> ShadowToast.shownToastCount() == 2);
        }
        assertFalse(activity.progressDialog.isShowing());
    }
}
