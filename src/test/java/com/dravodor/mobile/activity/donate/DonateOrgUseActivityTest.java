/*
 * Robolectric tests for an organisation's spending list, fed by a canned data response for
 * donate/orgUseList. The screen opened with the oid must list that entry in uses and in its
 * adapter. A pull-down that fails offline, detected by a new toast, must leave the list view's
 * count equal to uses.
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

import app.donate.callback.OrgUseRefreshListener;

@RunWith(RobolectricTestRunner.class)
public class DonateOrgUseActivityTest {

    @Test
    public void theProjectSpendingIsListed() throws Exception {
        AppHost.signIn();
        // The canned response is keyed by request path, so the screen's donate/orgUseList call
        // returns this single entry.
        AppHost.install().load("{\"data\": {\"donate/orgUseList\": {\"org_use_list\": [{\"oid\": 6701,"
                + " \"title\": \"Cat food\", \"money\": 80}]}}}");
        DonateOrgUseActivity activity = Robolectric.buildActivity(DonateOrgUseActivity.class,
                new Intent().putExtra("oid", 6701)).setup().get();
        AppHost.waitFor(() -> activity.uses.size() == 1);
        assertEquals(1, activity.listView.getAdapter().getCount());
    }

    @Test
    public void aFailedPullDownLeavesNoStaleRows() throws Exception {
        AppHost.signIn();
        AppHost.install().load("{\"data\": {\"donate/orgUseList\": {\"org_use_list\": [{\"oid\": 6702,"
                + " \"title\": \"Vet bill\", \"money\": 60}]}}}");
        DonateOrgUseActivity activity = Robolectric.buildActivity(DonateOrgUseActivity.class,
                new Intent().putExtra("oid", 6702)).setup().get();
        AppHost.waitFor(() -> activity.listView.getCount() == 1);
        try (AutoCloseable off = AppHost.offline()) {
            int toasts = ShadowToast.shownToastCount();
            // The refresh listener is invoked directly on scrollWrap while offline.
            new OrgUseRefreshListener(activity).onPullDownToRefresh(activity.scrollWrap);
            AppHost.waitFor(() -> ShadowToast.shownToastCount() > toasts);
        }
        // The rows shown must match uses after the failure, whatever uses then holds.
        assertEquals(activity.uses.size(), activity.listView.getCount());
    }
}
