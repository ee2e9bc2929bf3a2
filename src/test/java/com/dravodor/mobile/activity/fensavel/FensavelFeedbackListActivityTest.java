/*
 * Checks paging of a cattery's feedback notes. Twenty-five notes are seeded for one breeder, and
 * the first load shows a page of 20. A FeedbackPullListener bound to the activity then drives the
 * pull gestures against refreshScroll: pull up appends the rest, and pull down reloads the first
 * page.
 */
package com.dravodor.mobile.activity.fensavel;

import com.dravodor.mobile.AppHost;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.fensavel.callback.FeedbackPullListener;

@RunWith(RobolectricTestRunner.class)
public class FensavelFeedbackListActivityTest {

    @Test
    public void pullUpAppendsTheNextPageAndPullDownStartsOver() throws Exception {
        int bid = (int) (System.nanoTime() % 100000) + 800000;
        StringBuilder rows = new StringBuilder();
        // Each of the 25 rows gets date and note_date_stamp equal to its index (1 to 25), so the
        // rows are distinct and ordered. All rows carry a minimal petbuy_info.
        for (int i = 1; i <= 25; i++) {
            rows.append(i > 1 ? "," : "").append("{\"type\": 1, \"node_type\": 0, \"node_id\": ").append(bid)
                    .append(", \"breeder_id\": ").append(bid)
                    .append(", \"date\": ").append(i).append(", \"note_date_stamp\": ").append(i)
                    .append(", \"petbuy_info\": {\"pid\": 1}}");
        }
        AppHost.install().load("{\"records\": {\"breederNote\": [" + rows + "]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FensavelFeedbackListActivity.class).putExtra("bid", bid);
        FensavelFeedbackListActivity activity = Robolectric.buildActivity(FensavelFeedbackListActivity.class, intent).setup().get();
        // 25 seeded notes with a page of 20 leave exactly 5 for the next page.
        AppHost.waitFor(() -> activity.notes.size() == 20);

        FeedbackPullListener pull = new FeedbackPullListener(activity);
        pull.onPullUpToRefresh(activity.refreshScroll);
        // Pull up appends the remaining 5 to the existing 20, giving 25.
        AppHost.waitFor(() -> activity.notes.size() == 25);
        pull.onPullDownToRefresh(activity.refreshScroll);
        // Pull down replaces the list with the first page again, back to 20.
        AppHost.waitFor(() -> activity.notes.size() == 20);
    }
}
