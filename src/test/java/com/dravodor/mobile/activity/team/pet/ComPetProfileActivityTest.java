/*
 * Robolectric tests of a community cat's profile. The first test records a cat and one post about
 * it, then opens the profile by pid. It checks the cat's fields and its post, that the adopt
 * dialog copies the sender's WeChat id, and that publish opens the post form for this cat. The
 * second test shows the screen closing when no cat is given.
 */
package com.dravodor.mobile.activity.team.pet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;
import com.dravodor.mobile.activity.team.TeamPostPubActivity;
import com.dravodor.mobile.bean.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ComPetProfileActivityTest {

    @Test
    public void theProfileShowsTheCatItsPostsAndTheAdoptionContact() throws Exception {
        UserInfo user = AppHost.signIn();
        int[] ids = ComPets.teamWithCat(user, "Tiger");
        int pid = ids[1];
        // One post is made through the server so the profile has something to list. The test does
        // not depend on the app's post form.
        AppHost.post("community/PetPostCreate", user, "tid", "" + ids[0], "pid", "" + pid, "content", "Seen at the gate");
        ComPetProfileActivity activity = Robolectric.buildActivity(ComPetProfileActivity.class,
                new Intent().putExtra("pid", pid)).setup().get();
        // Both the cat and its posts arrive after setup, so the poll waits for both before any
        // field is read.
        AppHost.waitFor(() -> activity.pet != null && activity.posts.size() > 0);
        assertEquals("Tiger", activity.nameView.getText().toString());
        assertEquals("Seen at the gate", activity.posts.get(0).getContent());
        // "Orange tabby" is the appearance ComPets stored for the cat.
        assertEquals("Orange tabby", activity.appearanceView.getText().toString());
        assertEquals(View.VISIBLE, activity.adoptButton.getVisibility());

        activity.adoptButton.performClick();
        // btn_know is in the dialog the adopt button opens. Tapping it leaves the sender's WeChat
        // id on the clipboard, which is "wx_cat" as ComPets stored it.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_know).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("wx_cat", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        activity.publishButton.performClick();
        Intent publish = shadowOf(activity).getNextStartedActivity();
        assertEquals(TeamPostPubActivity.class.getName(), publish.getComponent().getClassName());
        // The post form gets this cat's pid, so a post made there is filed under the cat.
        assertEquals(pid, publish.getIntExtra("pid", 0));
    }

    @Test
    public void withoutACatTheScreenCloses() throws Exception {
        AppHost.signIn();
        // Built without an intent, so there is no pid; setup alone must already leave the screen
        // finishing.
        ComPetProfileActivity activity = Robolectric.buildActivity(ComPetProfileActivity.class).setup().get();
        assertTrue(activity.isFinishing());
    }
}
