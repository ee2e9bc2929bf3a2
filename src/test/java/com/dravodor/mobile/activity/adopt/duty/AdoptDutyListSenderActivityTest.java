/*
 * Tests the sender's view of the feedback posts for an order. The first test posts feedback as the
 * adopter straight through duty/create, signs in again and opens the list for order 7961, then
 * checks the first post's content. The other tests cover an order with no posts and a load made
 * while offline, and each test waits on AppHost.waitFor for the asynchronous list load.
 */
package com.dravodor.mobile.activity.adopt.duty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdoptDutyListSenderActivityTest {

    @Test
    public void theSenderReadsTheAdoptersFeedback() throws Exception {
        UserInfo adopter = AppHost.signIn();
        // Creates the feedback directly on the server with four image names, without going through
        // the upload screen.
        AppHost.post("duty/create", adopter, "oid", "7961", "type", "0", "content", "Settled in", "images", "a,b,c,d");
        // Signs in again before opening the screen, so the list loads under this later session
        // rather than the adopter's.
        AppHost.signIn();
        AdoptDutyListSenderActivity activity = Robolectric.buildActivity(AdoptDutyListSenderActivity.class,
                new Intent().putExtra("oid", 7961)).setup().get();
        // posts fills in after setup() returns, so the test polls until it is non-empty.
        AppHost.waitFor(() -> !activity.posts.isEmpty());
        assertEquals("Settled in", activity.posts.get(0).getContent());
        // With posts present, the empty page must stay hidden.
        assertEquals(View.GONE, activity.emptyView.getVisibility());
    }

    @Test
    public void noFeedbackYetShowsTheEmptyPage() throws Exception {
        AppHost.signIn();
        AdoptDutyListSenderActivity activity = Robolectric.buildActivity(AdoptDutyListSenderActivity.class,
                new Intent().putExtra("oid", 7962)).setup().get();
        // No feedback is created for order 7962, so the load should end on the empty page.
        AppHost.waitFor(() -> activity.emptyView.getVisibility() == View.VISIBLE);
    }

    @Test
    public void aFailedLoadSaysSoAndHidesTheLoading() throws Exception {
        AppHost.signIn();
        try (AutoCloseable offline = AppHost.offline()) {
            AdoptDutyListSenderActivity activity = Robolectric.buildActivity(AdoptDutyListSenderActivity.class,
                    new Intent().putExtra("oid", 7963)).setup().get();
            // No toast is shown before the load, so a count of one is the failure toast itself.
            AppHost.waitFor(() -> ShadowToast.shownToastCount() == 1);
            assertEquals(activity.getString(R.string.connect_error), ShadowToast.getTextOfLatestToast());
        }
        // This is checked after going back online: the loading dialog must be gone after the
        // failed load.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
