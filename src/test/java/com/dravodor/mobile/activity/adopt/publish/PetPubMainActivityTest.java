/*
 * Exercises the pet publishing hub screen against the backend stub. Each test signs in and creates
 * a cat with a chosen status through petPublish/petUpdateBasic. It then opens the screen on that
 * pid and drives one control. Finally it reads the status back through petPublish/petInfo, so the
 * assertion checks what the server stored and not only what the screen shows.
 */
package com.dravodor.mobile.activity.adopt.publish;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.bean.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PetPubMainActivityTest {

    /**
     * Field names and values are passed straight through as alternating strings, as in "type",
     * "1". The new record's pid is read from data.pet_info, so it can be used both as the activity
     * extra and in later lookups.
     */
    static int pet(UserInfo user, String... fields) throws Exception {
        return AppHost.post("petPublish/petUpdateBasic", user, fields)
                .getJSONObject("data").getJSONObject("pet_info").getInt("pid");
    }

    /**
     * Reads the stored status fresh from the server on every call, so it reflects any change the
     * activity has sent.
     */
    static int status(UserInfo user, int pid) throws Exception {
        return AppHost.post("petPublish/petInfo", user, "pid", "" + pid).getJSONObject("data")
                .getJSONObject("pet_info").getInt("status");
    }

    static PetPubMainActivity open(int pid) throws Exception {
        PetPubMainActivity activity = Robolectric.buildActivity(PetPubMainActivity.class,
                new Intent().putExtra("pid", pid)).setup().get();
        // petInfo is filled in only after the screen's own load returns, so the wait keeps later
        // clicks from reaching a screen that has no pet yet.
        AppHost.waitFor(() -> activity.petInfo != null);
        return activity;
    }

    @Test
    public void aListedCatIsTakenOffTheShelf() throws Exception {
        UserInfo user = AppHost.signIn();
        int pid = pet(user, "type", "1", "status", "0");
        PetPubMainActivity activity = open(pid);
        activity.statusLayout.performClick();
        // Clicks position 1, the second row, of the status chooser dialog, which the test expects
        // to set status 1.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 1, 1);
        // Waits for the screen's copy to change first, so the server is read only after the update
        // request has completed.
        AppHost.waitFor(() -> activity.petInfo.getStatus() == 1);
        assertEquals(1, status(user, pid));
    }

    @Test
    public void aCompleteCatIsSubmittedForReview() throws Exception {
        UserInfo user = AppHost.signIn();
        // Status 3 plus vaccine and adoption-source descriptions, together with the detail content
        // posted next, make up the complete cat. The incomplete test below creates the same status
        // with none of these and is refused.
        int pid = pet(user, "type", "1", "status", "3", "vaccine_desc", "Two shots", "adopt_source_desc", "Found");
        AppHost.post("petPublish/petDetailUpdate", user, "pid", "" + pid, "type", "0", "content", "Playful");
        PetPubMainActivity activity = open(pid);
        activity.verifyButton.performClick();
        AppHost.waitFor(() -> activity.petInfo.getStatus() == 2);
        assertEquals(2, status(user, pid));
    }

    @Test
    public void anIncompleteCatCannotBeSubmitted() throws Exception {
        UserInfo user = AppHost.signIn();
        int pid = pet(user, "type", "1", "status", "3");
        PetPubMainActivity activity = open(pid);
        activity.verifyButton.performClick();
        // Refusal happens on the click itself with no request, so the toast is read immediately
        // and the server status must still be 3.
        assertEquals("猫咪信息不完整，请完善之后再提交审核", ShadowToast.getTextOfLatestToast());
        assertEquals(3, status(user, pid));
    }
}
