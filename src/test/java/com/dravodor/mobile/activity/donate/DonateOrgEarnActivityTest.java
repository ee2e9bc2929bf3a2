/*
 * Robolectric tests for an organisation's income list. AppHost is loaded with a canned data
 * response for donate/orgEarnList, keyed by that path. The screen opened with the matching oid
 * must list the entry in earns and its adapter, and a failed offline pull-down must keep the list
 * view's count equal to earns.
 */
package com.dravodor.mobile.activity.donate;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.dravodor.mobile.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.donate.callback.OrgEarnRefreshListener;

@RunWith(RobolectricTestRunner.class)
public class DonateOrgEarnActivityTest {

    @Test
    public void theProjectIncomeIsListed() throws Exception {
        AppHost.signIn();
        // Under the data key, the canned answer is given per request path rather than as stored
        // records.
        AppHost.install().load("{\"data\": {\"donate/orgEarnList\": {\"org_earn_list\": [{\"eid\": 1, \"oid\": 6701,"
                + " \"title\": \"Book sold\", \"money\": 12}]}}}");
        DonateOrgEarnActivity activity = Robolectric.buildActivity(DonateOrgEarnActivity.class,
                new Intent().putExtra("oid", 6701)).setup().get();
        AppHost.waitFor(() -> activity.earns.size() == 1);
        assertEquals("Book sold", activity.earns.get(0).getTitle());
        // The adapter must show the same single row that earns holds.
        assertEquals(1, activity.listView.getAdapter().getCount());
    }

    @Test
    public void aFailedPullDownLeavesNoStaleRows() throws Exception {
        AppHost.signIn();
        AppHost.install().load("{\"data\": {\"donate/orgEarnList\": {\"org_earn_list\": [{\"eid\": 2, \"oid\": 6702,"
                + " \"title\": \"Book sold\", \"money\": 15}]}}}");
        DonateOrgEarnActivity activity = Robolectric.buildActivity(DonateOrgEarnActivity.class,
                new Intent().putExtra("oid", 6702)).setup().get();
        AppHost.waitFor(() -> activity.listView.getCount() == 1);
        try (AutoCloseable off = AppHost.offline()) {
            int toasts = ShadowToast.shownToastCount();
            // The listener is called directly, and the wait on a new toast confirms the refresh
            // failed before the counts are compared.
            new OrgEarnRefreshListener(activity).onPullDownToRefresh(activity.scrollWrap);
            AppHost.waitFor(() -> ShadowToast.shownToastCount() > toasts);
        }
        assertEquals(activity.earns.size(), activity.listView.getCount());
    }
}
