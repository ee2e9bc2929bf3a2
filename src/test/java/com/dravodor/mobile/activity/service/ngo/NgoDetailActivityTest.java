/*
 * Checks the group detail screen against records loaded into the backend stub that
 * AppHost.install() returns. Each test seeds one ngo record under its own nid, opens
 * NgoDetailActivity with that nid as an extra and waits for ngoInfo before acting. Reporting goes
 * through the more button, the report row of the sheet it opens, and an EditTextDialog whose OK
 * sends the report. The refresh test calls NgoRefreshListener directly instead of simulating a
 * pull gesture.
 */
package com.dravodor.mobile.activity.service.ngo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.ui.dialog.EditTextDialog;
import ngo.callbacks.NgoRefreshListener;

@RunWith(RobolectricTestRunner.class)
public class NgoDetailActivityTest {

    @Test
    public void aGroupIsShownAndCanBeReported() throws Exception {
        AppHost.signIn();
        // The seeded record carries name, city and introduce, which the detail views show once
        // loaded; each test seeds its own nid.
        AppHost.install().load("{\"records\": {\"ngo\": [{\"nid\": 6111, \"name\": \"Cat Aid\", \"city_name\": \"Town\", \"introduce\": \"We rescue\"}]}}");
        NgoDetailActivity activity = Robolectric.buildActivity(NgoDetailActivity.class,
                new Intent().putExtra("nid", 6111)).setup().get();
        // ngoInfo is set when the detail request returns, and the name and introduce views are
        // filled from it.
        AppHost.waitFor(() -> activity.ngoInfo != null);
        assertEquals("Cat Aid", activity.nameView.getText().toString());
        assertEquals("We rescue", activity.introduceView.getText().toString());

        activity.findViewById(R.id.iv_more).performClick();
        // The more button opens a sheet; its report row opens the text dialog, which then becomes
        // the latest dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.report_wrap).performClick();
        EditTextDialog report = (EditTextDialog) ShadowDialog.getLatestDialog();
        report.inputEdit.setText("Fake group");
        // OK sends the typed reason; the success toast arrives after the request returns, hence
        // the wait.
        report.okButton.performClick();
        AppHost.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("举报成功！我们会尽快核实并处理~", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aReportThatCannotBeSentSaysSo() throws Exception {
        AppHost.signIn();
        // A record with only nid and name is enough here, since only the report request is under
        // test.
        AppHost.install().load("{\"records\": {\"ngo\": [{\"nid\": 6113, \"name\": \"Cat Aid\"}]}}");
        NgoDetailActivity activity = Robolectric.buildActivity(NgoDetailActivity.class,
                new Intent().putExtra("nid", 6113)).setup().get();
        AppHost.waitFor(() -> activity.ngoInfo != null);
        activity.findViewById(R.id.iv_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.report_wrap).performClick();
        EditTextDialog report = (EditTextDialog) ShadowDialog.getLatestDialog();
        report.inputEdit.setText("Fake group");
        // Only the OK click runs offline, so the detail load above succeeded and the error comes
        // from the report request.
        try (AutoCloseable offline = AppHost.offline()) {
            report.okButton.performClick();
            AppHost.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        }
        assertEquals(activity.getString(R.string.connect_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedPullSaysSoAndEnds() throws Exception {
        AppHost.signIn();
        AppHost.install().load("{\"records\": {\"ngo\": [{\"nid\": 6112, \"name\": \"Cat Aid\"}]}}");
        NgoDetailActivity activity = Robolectric.buildActivity(NgoDetailActivity.class,
                new Intent().putExtra("nid", 6112)).setup().get();
        AppHost.waitFor(() -> activity.ngoInfo != null);
        try (AutoCloseable offline = AppHost.offline()) {
            // The scroll view starts this call with refreshing off.
            activity.scrollView.setRefreshing(false);
            // onPullDownToRefresh is called directly, as a pull-down would trigger it.
            new NgoRefreshListener(activity).onPullDownToRefresh(activity.scrollView);
            // Waiting for a toast count of exactly one ends at the first toast this test shows,
            // the refresh failure.
            AppHost.waitFor(() -> ShadowToast.shownToastCount() == 1);
        }
        assertEquals(activity.getString(R.string.connect_error), ShadowToast.getTextOfLatestToast());
        // The failure path must end the refresh, so the view is not left refreshing.
        assertFalse(activity.scrollView.isRefreshing());
    }
}
