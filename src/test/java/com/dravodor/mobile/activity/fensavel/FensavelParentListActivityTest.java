/*
 * Tests the breeder's parent list. The first test checks that pull-up appends the next page and
 * pull-down reloads only the first page. The second checks that a parent's row opens that parent's
 * profile with its pid.
 */
package com.dravodor.mobile.activity.fensavel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dravodor.mobile.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.fensavel.callback.ParentPullListener;

@RunWith(RobolectricTestRunner.class)
public class FensavelParentListActivityTest {

    @Test
    public void pullUpPagesOnAndPullDownReloadsTheFirstPage() throws Exception {
        // The breeder id falls from 700001 to 899999, giving each run a new breeder; for example,
        // a remainder of 4321 gives 804321.
        int bid = (int) (System.nanoTime() % 100000) + 800000;
        StringBuilder rows = new StringBuilder();
        // Builds 25 parent rows for one breeder, more than a single page, with commas between the
        // rows.
        for (int i = 0; i < 25; i++) rows.append(i > 0 ? "," : "").append("{\"breeder_id\": ").append(bid).append("}");
        AppHost.install().load("{\"records\": {\"parent\": [" + rows + "]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FensavelParentListActivity.class).putExtra("bid", bid);
        FensavelParentListActivity activity = Robolectric.buildActivity(FensavelParentListActivity.class, intent).setup().get();
        // The first load stops at 20 rows, leaving 5 for the next page.
        AppHost.waitFor(() -> activity.parents.size() == 20);
        // Row 0 holds the newest parent, and the later waits compare against its pid.
        int newest = activity.parents.get(0).getPid();

        ParentPullListener pull = new ParentPullListener(activity);
        pull.onPullUpToRefresh(activity.refreshScroll);
        // Waits until the list grows while its head stays the same, which shows the page was
        // appended and not replaced.
        AppHost.waitFor(() -> activity.parents.size() > 20 && activity.parents.get(0).getPid() == newest);
        // Row 20 is expected to have pid newest - 20, which holds when pids drop by one per row;
        // for example, newest 1025 gives 1005.
        assertEquals(newest - 20, activity.parents.get(20).getPid());
        pull.onPullDownToRefresh(activity.refreshScroll);
        AppHost.waitFor(() -> activity.parents.size() > 0 && activity.parents.get(0).getPid() == newest);
        // Pull-down must replace the list with the first 20 rows, not add to it.
        assertEquals(20, activity.parents.size());
    }

    @Test
    public void aParentOpensItsProfile() throws Exception {
        int bid = (int) (System.nanoTime() % 100000) + 900000;
        AppHost.install().load("{\"records\": {\"parent\": [{\"breeder_id\": " + bid + ", \"name\": \"Only Leo\"}]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FensavelParentListActivity.class).putExtra("bid", bid);
        FensavelParentListActivity activity = Robolectric.buildActivity(FensavelParentListActivity.class, intent).setup().get();
        // Polls the adapter count because the list view fills after the asynchronous load.
        AppHost.waitFor(() -> activity.parentList.getCount() > 0);
        assertEquals("Only Leo", activity.parents.get(0).getName());

        activity.parentList.performItemClick(null, 0, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FensavelParentProfileActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(activity.parents.get(0).getPid(), next.getIntExtra("pid", 0));
    }
}
