/*
 * Posts one litter and checks that the note picker lists it in its product tab and that tapping it
 * opens the note index with the litter's bid as node_id.
 */
package com.dravodor.mobile.activity.breeder.note;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.bean.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BreederNoteSelectActivityTest {

    @Test
    public void aLitterOpensItsNotes() throws Exception {
        UserInfo user = AppHost.signIn();
        int bid = AppHost.post("breeder/batchUpdate", user, "status", "0", "species_name", "Ragdoll")
                .getJSONObject("data").getInt("bid");
        BreederNoteSelectActivity activity = Robolectric.buildActivity(BreederNoteSelectActivity.class).setup().get();
        // The wait also covers the post tab's list view, so both tabs are built before the row is
        // clicked.
        AppHost.waitFor(() -> activity.productFragment.items.size() == 1 && activity.postFragment.listView != null);

        activity.productFragment.listView.performItemClick(null, 0, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BreederNoteIndexActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(bid, next.getIntExtra("node_id", 0));
    }
}
