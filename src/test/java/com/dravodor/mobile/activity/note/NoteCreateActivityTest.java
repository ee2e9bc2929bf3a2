/*
 * Robolectric tests of the note creation screen: a weight note refuses to publish without its
 * weight, a health note shows its tag and hides the weight field, and failed or partly failed
 * media uploads leave the screen usable. Each test first puts a freshly created pet into
 * AppState.userPet through pet(). It then builds the activity with a note_type extra (1 for
 * weight, 2 with a note_tag for health) and drives its views directly.
 */
package com.dravodor.mobile.activity.note;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.activity.adopt.duty.AdoptDutyCreateActivityTest;
import com.dravodor.mobile.bean.UserInfo;
import com.dravodor.mobile.bean.UserPet;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import app.config.AppState;
import app.util.JsonUtil;
import app.util.PhotoHelper;

@RunWith(RobolectricTestRunner.class)
public class NoteCreateActivityTest {

    /** The current pet, as the diary home leaves it in AppState once it has loaded. */
    private void pet() throws Exception {
        UserInfo user = AppHost.signIn();
        // Creates the pet on the server for a newly signed-in user and takes the user_pet object
        // out of the response's data wrapper.
        JSONObject pet = AppHost.post("userPet/create", user, "name", "Mimi").getJSONObject("data").getJSONObject("user_pet");
        // This is set before any activity is built, which is why every test calls pet() ahead of
        // Robolectric.buildActivity.
        AppState.userPet = JsonUtil.parseObject(pet.toString(), new UserPet());
    }

    @Test
    public void aWeightNoteNeedsTheWeight() throws Exception {
        pet();
        NoteCreateActivity activity = Robolectric.buildActivity(NoteCreateActivity.class,
                new Intent().putExtra("note_type", 1)).setup().get();
        // No weight has been entered, so publishing is expected to stop at a toast and leave the
        // activity open.
        activity.publishButton.performClick();
        assertEquals("请填写体重", ShadowToast.getTextOfLatestToast());
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void aHealthNoteShowsItsTag() throws Exception {
        pet();
        NoteCreateActivity activity = Robolectric.buildActivity(NoteCreateActivity.class,
                new Intent().putExtra("note_type", 2).putExtra("note_tag", "Vaccine")).setup().get();
        // The tag is shown with a leading hash, so note_tag Vaccine reads #Vaccine.
        assertEquals("#Vaccine", activity.tagText.getText().toString());
        assertEquals(View.GONE, activity.weightLayout.getVisibility());
    }

    @Test
    public void aVideoWhoseUploadCannotStartLeavesTheScreenFree() throws Exception {
        pet();
        NoteCreateActivity activity = Robolectric.buildActivity(NoteCreateActivity.class,
                new Intent().putExtra("note_type", 2).putExtra("note_tag", "Vaccine")).setup().get();
        // Permissions are granted before the video button is pressed so the capture path does not
        // stop at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        activity.videoButton.performClick();
        AdoptDutyCreateActivityTest.deliverVideo(activity);
        // Publishing happens while AppHost.offline() is open. The wait ends once two toasts have
        // been shown in this test, and the progress dialog must be gone afterwards.
        try (AutoCloseable offline = AppHost.offline()) {
            activity.publishButton.performClick();
            AppHost.waitFor(() -> ShadowToast.shownToastCount() == 2);
        }
        assertFalse(activity.progressDialog.isShowing());
    }

    @Test
    public void aPhotoWhoseUploadCannotStartLeavesTheOtherShown() throws Exception {
        pet();
        NoteCreateActivity activity = Robolectric.buildActivity(NoteCreateActivity.class,
                new Intent().putExtra("note_type", 2).putExtra("note_tag", "Vaccine")).setup().get();
        ArrayList<String> picked = new ArrayList<>(Arrays.asList(
                AdoptDutyCreateActivityTest.photo(false), AdoptDutyCreateActivityTest.photo(false)));
        try (AutoCloseable oneFails = AppHost.failFirst("www.appserver.example")) { // the upload-token host
            // Two picked photos come back as a crop result. With the request to the upload-token
            // host failing once, one upload is expected to fail and the other to succeed.
            activity.onActivityResult(PhotoHelper.REQUEST_CROP, Activity.RESULT_OK, new Intent().putStringArrayListExtra("result", picked));
            AppHost.waitFor(() -> !activity.progressDialog.isShowing());
        }
        // The photo that did upload should be the first entry of photoUrls.
        assertTrue(activity.photoUrls.get(0).startsWith("note/upload/")); // ahead of the "add" placeholder
    }
}
