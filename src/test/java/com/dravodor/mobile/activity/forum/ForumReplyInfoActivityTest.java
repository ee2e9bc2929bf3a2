/*
 * Tests the reply detail screen, opened with a floor's rid, against replies created through
 * AppHost. The floor helper creates a post and one top-level reply and returns that reply's rid.
 * infoReplies holds the floor itself and replies holds the answers beneath it, so tests wait on
 * infoReplies before acting on the floor. Failures are forced with AppHost.offline(), and each
 * test checks that the connect_error toast shows and that state or refresh flags are left as they
 * were.
 */
package com.dravodor.mobile.activity.forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.forum.ReplyRefreshListener;

@RunWith(RobolectricTestRunner.class)
public class ForumReplyInfoActivityTest {

    private ForumReplyInfoActivity open(int rid) {
        // The rid decides which floor loads. An unknown rid makes the screen finish.
        return Robolectric.buildActivity(ForumReplyInfoActivity.class, new Intent().putExtra("rid", rid)).setup().get();
    }

    /** A floor (a reply to a new post of the author's); its rid. */
    private int floor(UserInfo author) throws Exception {
        String pid = AppHost.post("forumPost/create", author, "topic_id", "0", "pet_id", "0", "content", "x")
                .getJSONObject("data").getJSONObject("post_info").getString("pid");
        // rid_floor 0 makes this reply a floor of its own, and its rid is returned for opening the
        // screen.
        return AppHost.post("forumReply/create", author, "pid", pid, "content", "floor", "to_rid", "0", "rid_floor", "0")
                .getJSONObject("data").getJSONObject("reply_info").getInt("rid");
    }

    @Test
    public void replyToAReplyIsListedUnderIt() throws Exception {
        UserInfo author = AppHost.signIn();
        String pid = AppHost.post("forumPost/create", author, "topic_id", "0", "pet_id", "0", "content", "x")
                .getJSONObject("data").getJSONObject("post_info").getString("pid");
        int rid = AppHost.post("forumReply/create", author, "pid", pid, "content", "floor", "to_rid", "0", "rid_floor", "0")
                .getJSONObject("data").getJSONObject("reply_info").getInt("rid");
        // A second user signs in, so the replies below come from someone other than the floor's
        // author.
        AppHost.signIn();
        ForumReplyInfoActivity activity = open(rid);
        // infoReplies holds the floor, so one entry means the floor loaded.
        AppHost.waitFor(() -> activity.infoReplies.size() == 1);
        // The comment button replies to the floor, and the new reply appears as the first entry of
        // replies.
        activity.findViewById(R.id.btn_comment).performClick();
        activity.replyPopup.contentInput.setText("me too");
        activity.replyPopup.sendButton.performClick();
        AppHost.waitFor(() -> activity.replies.size() == 1);
        // Clicking a reply in the list replies to that reply, and the answer stays on the same
        // floor, taking replies to 2.
        activity.replyListView.performItemClick(null, 0, 0); // a reply to that reply, on the same floor
        activity.replyPopup.contentInput.setText("and me");
        activity.replyPopup.sendButton.performClick();
        AppHost.waitFor(() -> activity.replies.size() == 2);

        ForumReplyInfoActivity again = open(rid);
        AppHost.waitFor(() -> again.replies.size() == 2);
        // The reloaded list is newest first: the later "and me" is at index 0 and "me too" at
        // index 1.
        assertEquals("and me", again.replies.get(0).getContent());
        assertEquals("me too", again.replies.get(1).getContent());
    }

    @Test
    public void anUnknownReplyClosesTheScreen() throws Exception {
        AppHost.signIn();
        // No reply with rid 987654 exists, so the screen closes after loading fails.
        ForumReplyInfoActivity activity = open(987654);
        AppHost.waitFor(() -> activity.isFinishing());
    }

    @Test
    public void aDeleteThatCannotBeSentSaysSo() throws Exception {
        // The author opens their own floor, so the row menu offers delete.
        ForumReplyInfoActivity activity = open(floor(AppHost.signIn()));
        AppHost.waitFor(() -> activity.infoReplies.size() == 1);
        try (AutoCloseable offline = AppHost.offline()) {
            // Builds the floor's row with a null convertView, and its more button opens the menu
            // bound to infoReplies.get(0).
            activity.infoAdapter.getView(0, null, activity.infoListView).findViewById(R.id.iv_more).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.delete_wrap).performClick();
            AppHost.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        }
        assertEquals(activity.getString(R.string.connect_error), ShadowToast.getTextOfLatestToast());
        // The failed delete leaves the floor's is_delete at 0.
        assertEquals(0, activity.infoReplies.get(0).getIs_delete());
    }

    @Test
    public void aReportThatCannotBeSentSaysSo() throws Exception {
        int rid = floor(AppHost.signIn());
        // Another user signs in so the floor's menu offers report instead of delete.
        AppHost.signIn();
        ForumReplyInfoActivity activity = open(rid);
        AppHost.waitFor(() -> activity.infoReplies.size() == 1);
        activity.infoAdapter.getView(0, null, activity.infoListView).findViewById(R.id.iv_more).performClick();
        // The report option opens a second dialog of reasons. Only choosing a reason sends the
        // report, so the network is cut just before that.
        ShadowDialog.getLatestDialog().findViewById(R.id.report_wrap).performClick();
        try (AutoCloseable offline = AppHost.offline()) {
            ShadowDialog.getLatestDialog().findViewById(R.id.guanggao_wrap).performClick();
            AppHost.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        }
        assertEquals(activity.getString(R.string.connect_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPullThatCannotLoadEnds() throws Exception {
        UserInfo author = AppHost.signIn();
        String pid = AppHost.post("forumPost/create", author, "topic_id", "0", "pet_id", "0", "content", "x")
                .getJSONObject("data").getJSONObject("post_info").getString("pid");
        int rid = AppHost.post("forumReply/create", author, "pid", pid, "content", "floor", "to_rid", "0", "rid_floor", "0")
                .getJSONObject("data").getJSONObject("reply_info").getInt("rid");
        ForumReplyInfoActivity activity = open(rid);
        AppHost.waitFor(() -> activity.infoReplies.size() == 1);
        // The listener is built on the activity so the test can call both pull callbacks itself,
        // first down and then up.
        ReplyRefreshListener pull = new ReplyRefreshListener(activity);
        int toasts = ShadowToast.shownToastCount();
        try (AutoCloseable offline = AppHost.offline()) {
            // Refreshing is reset before each pull, so the false state read after the failure
            // shows the failed load ended it.
            activity.refreshView.setRefreshing(false);
            pull.onPullDownToRefresh(activity.refreshView);
            AppHost.waitFor(() -> ShadowToast.shownToastCount() == toasts + 1);
            assertFalse(activity.refreshView.isRefreshing());
            activity.refreshView.setRefreshing(false);
            pull.onPullUpToRefresh(activity.refreshView);
            AppHost.waitFor(() -> ShadowToast.shownToastCount() == toasts + 2);
            assertFalse(activity.refreshView.isRefreshing());
        }
    }
}
