/*
 * Posts one sold cat and checks that the sold-cat picker lists it and that tapping it starts the
 * note editor with the cat's pid as node_id and a type of 1.
 */
package com.dravodor.mobile.activity.breeder.feedback;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.activity.breeder.note.BreederNoteCreateActivity;
import com.dravodor.mobile.bean.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BreederPetbuySelectActivityTest {

    @Test
    public void aSoldCatOpensAFeedbackNote() throws Exception {
        UserInfo user = AppHost.signIn();
        // The pid under data in this response is the id the editor intent must carry.
        int pid = AppHost.post("breeder/petbuyUpdate", user, "pid", "0", "status", "2", "species_name", "Ragdoll")
                .getJSONObject("data").getInt("pid");
        BreederPetbuySelectActivity activity = Robolectric.buildActivity(BreederPetbuySelectActivity.class).setup().get();
        AppHost.waitFor(() -> activity.listView.getCount() == 1);

        activity.listView.performItemClick(null, 0, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BreederNoteCreateActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(pid, next.getIntExtra("node_id", 0));
        // getIntExtra falls back to 0 here, so reading 1 shows the picker set the type rather than
        // leaving it out.
        assertEquals(1, next.getIntExtra("type", 0));
    }
}
