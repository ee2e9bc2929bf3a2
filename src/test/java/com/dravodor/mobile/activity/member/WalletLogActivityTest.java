/*
 * Tests for the wallet log screen. A log record seeded for the signed-in user's uid must be
 * listed. A pull-down refresh that fails offline must show the connect-error toast and leave the
 * list not refreshing.
 */
package com.dravodor.mobile.activity.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.member.WalletLogScrollListener;

@RunWith(RobolectricTestRunner.class)
public class WalletLogActivityTest {

    @Test
    public void listsMyWalletLog() throws Exception {
        UserInfo user = AppHost.signIn();
        // The record carries the new user's uid, so it is that user's only log entry and the list
        // must hold exactly one.
        AppHost.install().load("{\"records\": {\"walletLog\": [{\"uid\": " + user.getUid()
                + ", \"money\": 20.0, \"description\": \"Top-up\", \"is_pay\": 0}]}}");
        WalletLogActivity activity = Robolectric.buildActivity(WalletLogActivity.class).setup().get();
        AppHost.waitFor(() -> activity.logs.size() == 1);
        assertEquals("Top-up", activity.logs.get(0).getDescription());
    }

    @Test
    public void aFailedPullSaysSoAndEnds() throws Exception {
        AppHost.signIn();
        WalletLogActivity activity = Robolectric.buildActivity(WalletLogActivity.class).setup().get();
        // A new user has no logs, so a visible empty view marks the end of the first load before
        // going offline.
        AppHost.waitFor(() -> activity.emptyView.getVisibility() == View.VISIBLE);
        try (AutoCloseable offline = AppHost.offline()) {
            // Refreshing is cleared first, then the listener is called directly.
            activity.logList.setRefreshing(false);
            new WalletLogScrollListener(activity).onPullDownToRefresh(activity.logList);
            AppHost.waitFor(() -> ShadowToast.shownToastCount() == 1);
        }
        assertEquals(activity.getString(R.string.connect_error), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.logList.isRefreshing());
    }
}
