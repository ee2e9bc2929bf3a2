/*
 * Tests the screen for choosing whose notes to open. Tapping a litter row in productFragment must
 * start BreederNoteIndexActivity with that litter's bid. A failed pull-down refresh of the litters
 * must not leave the list view showing a different number of rows than the items behind it.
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
import org.robolectric.shadows.ShadowToast;

import app.breeder.list.BatchNoteRefreshListener;
import app.breeder.list.BreederNoteFragment;

@RunWith(RobolectricTestRunner.class)
public class BreederNoteSelectActivityTest {

    @Test
    public void aLitterOpensItsNotes() throws Exception {
        UserInfo user = AppHost.signIn();
        int bid = AppHost.post("breeder/batchUpdate", user, "status", "0", "species_name", "Ragdoll")
                .getJSONObject("data").getInt("bid");
        BreederNoteSelectActivity activity = Robolectric.buildActivity(BreederNoteSelectActivity.class).setup().get();
        // This waits for both tabs, one litter loaded and postFragment's list view created, so the
        // click below runs on a screen that is fully set up.
        AppHost.waitFor(() -> activity.productFragment.items.size() == 1 && activity.postFragment.listView != null);

        // The click passes a null view and id 0, so only position 0 identifies the row.
        activity.productFragment.listView.performItemClick(null, 0, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BreederNoteIndexActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(bid, next.getIntExtra("node_id", 0));
    }

    @Test
    public void aFailedPullDownLeavesNoStaleRows() throws Exception {
        AppHost.post("breeder/batchUpdate", AppHost.signIn(), "status", "0", "species_name", "Bengal");
        BreederNoteSelectActivity activity = Robolectric.buildActivity(BreederNoteSelectActivity.class).setup().get();
        BreederNoteFragment litters = activity.productFragment;
        AppHost.waitFor(() -> litters.listView.getCount() == 1);
        try (AutoCloseable off = AppHost.offline()) {
            int toasts = ShadowToast.shownToastCount();
            // The pull-down callback of a fresh BatchNoteRefreshListener on the same fragment is
            // called directly instead of simulating a drag.
            new BatchNoteRefreshListener(litters).onPullDownToRefresh(litters.scrollView);
            AppHost.waitFor(() -> ShadowToast.shownToastCount() > toasts);
        }
        // Whether the failure cleared the rows or kept them, the list view's count must match
        // items.
        assertEquals(litters.items.size(), litters.listView.getCount());
    }
}
