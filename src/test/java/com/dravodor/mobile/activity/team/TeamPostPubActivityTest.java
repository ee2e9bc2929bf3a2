package com.dravodor.mobile.activity.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;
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
import java.io.FileOutputStream;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class TeamPostPubActivityTest {

    private UserInfo user;
    private int tid;

    private TeamPostPubActivity open(Intent intent, String content) throws Exception {
        user = AppHost.signIn();
        tid = TeamMainActivityTest.newTeam(user);
        TeamPostPubActivity activity = Robolectric.buildActivity(TeamPostPubActivity.class,
                intent.putExtra("tid", tid)).setup().get();
        activity.contentEdit.setText(content);
        return activity;
    }

    private JSONObject firstTeamPost() throws Exception {
        return AppHost.post("team/postList", user, "tid", "" + tid).getJSONObject("data")
                .getJSONArray("post_list").getJSONObject(0);
    }

    @Test
    public void aTextPostIsPublishedToTheTeam() throws Exception {
        TeamPostPubActivity activity = open(new Intent(), "Fed the gate cats");
        activity.publishButton.performClick();
        AppHost.waitFor(() -> activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("Fed the gate cats", firstTeamPost().getString("content"));
    }

    @Test
    public void aPhotoPostUploadsItsPicture() throws Exception {
        TeamPostPubActivity activity = open(new Intent(), "Tiger today");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        activity.pictureButton.performClick();
        File photo = File.createTempFile("tiger", ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getPath());
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("result", picked));

        activity.publishButton.performClick();
        AppHost.waitFor(() -> activity.isFinishing());
        assertEquals(1, firstTeamPost().getJSONArray("file_list").length());
    }

    @Test
    public void aPetCheckInOpensThePetProfile() throws Exception {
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
        activity.publishButton.performClick();
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
