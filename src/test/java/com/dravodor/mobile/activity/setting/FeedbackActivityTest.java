/*
 * Checks the feedback screen in two cases. Text that is sent brings the success toast and closes
 * the screen after the backend answers. An empty box is refused at once with a toast, and the
 * screen stays open.
 */
package com.dravodor.mobile.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    @Test
    public void feedbackIsSentAndTheScreenCloses() throws Exception {
        AppHost.signIn();
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        activity.feedbackInput.setText("The adoption list is great");
        activity.sendButton.performClick();
        AppHost.waitFor(() -> activity.isFinishing());
        assertEquals(activity.getString(R.string.feedback_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyFeedbackIsRefused() throws Exception {
        AppHost.signIn();
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // No wait is needed: the empty check happens on click, before any request, so both asserts
        // hold right away.
        activity.sendButton.performClick();
        assertEquals(activity.getString(R.string.feedback_not_empty), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
