/*
 * Exercises the post detail screen against posts and replies created through AppHost. The open
 * helper signs in an author, creates a post with one reply, optionally signs in a second user, and
 * waits until the screen holds the post. Many tests then cut the network with AppHost.offline() in
 * a try block. They count toasts before and after so that a repeated connect_error message can be
 * told apart. After each failure they check that the like, delete or loading state was left as it
 * was. The menu helper opens the more-button dialog and clicks one of its options.
 */
package com.dravodor.mobile.activity.forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;
import com.dravodor.mobile.YMApplication;
import com.dravodor.mobile.activity.adopt.duty.AdoptDutyCreateActivityTest;
import com.dravodor.mobile.bean.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.forum.PostInfoScrollListener;

@RunWith(RobolectricTestRunner.class)
public class ForumPostInfoActivityTest {

    /** A post by a user, then signs in a second one if asked; the screen opened on the post. */
    private ForumPostInfoActivity open(boolean byOther) throws Exception {
        // The author is signed in first so the post and its reply belong to them. The byOther flag
        // then switches to another user, which decides whether the delete or the report options
        // apply.
        UserInfo author = AppHost.signIn();
        // The pid is read from data.post_info in the create response. The screen is opened on that
        // pid.
        int pid = AppHost.post("forumPost/create", author, "topic_id", "0", "pet_id", "0", "title", "Hello", "content", "My cat")
                .getJSONObject("data").getJSONObject("post_info").getInt("pid");
        // Gives the post exactly one reply, which the tests count from, for example 1 before and 2
        // after a new reply.
        AppHost.post("forumReply/create", author, "pid", "" + pid, "content", "first", "rid_floor", "0");
        if (byOther) AppHost.signIn();
        ForumPostInfoActivity activity = Robolectric.buildActivity(ForumPostInfoActivity.class,
                new Intent().putExtra("pid", pid)).setup().get();
        // Waits until the single post has loaded; callers rely on posts.get(0) and replies.get(0)
        // existing.
        AppHost.waitFor(() -> activity.posts.size() == 1);
        return activity;
    }

    private void menu(ForumPostInfoActivity activity, int option) {
        activity.findViewById(R.id.btn_more).performClick();
        // Clicks the option inside the dialog that the more button opened, so the dialog must be
        // the latest one shown.
        ShadowDialog.getLatestDialog().findViewById(option).performClick();
    }

    @Test
    public void showsThePostAndItsReplies() throws Exception {
        ForumPostInfoActivity activity = open(false);
        assertEquals("My cat", activity.posts.get(0).getContent());
        assertEquals(1, activity.replyListView.getAdapter().getCount());
    }

    @Test
    public void aReplyToAFloorNestsUnderItAndOpensTheFloor() throws Exception {
        UserInfo author = AppHost.signIn();
        // Topic 2111 is loaded so that the post created next has a topic for the screen to show
        // and for the second screen to reload.
        AppHost.install().load("{\"records\": {\"topic\": [{\"tid\": 2111, \"name\": \"Naps\", \"cate_id\": 3}]}}");
        int pid = AppHost.post("forumPost/create", author, "topic_id", "2111", "pet_id", "0", "content", "Sleepy")
                .getJSONObject("data").getJSONObject("post_info").getInt("pid");
        // The floor is a top-level reply (rid_floor 0). Its rid is kept to check the intent opened
        // from its nested list.
        int floor = AppHost.post("forumReply/create", author, "pid", "" + pid, "content", "first", "to_rid", "0",
                "to_uid", "0", "rid_floor", "0").getJSONObject("data").getJSONObject("reply_info").getInt("rid");
        ForumPostInfoActivity activity = Robolectric.buildActivity(ForumPostInfoActivity.class,
                new Intent().putExtra("pid", pid)).setup().get();
        AppHost.waitFor(() -> activity.posts.size() == 1);
        // Building the row with a null convertView gives a fresh view bound to replies.get(0). Its
        // reply button targets that floor, not the post.
        activity.replyAdapter.getView(0, null, activity.replyListView).findViewById(R.id.iv_reply).performClick();
        activity.replyPopup.contentInput.setText("same here");
        activity.replyPopup.sendButton.performClick();
        // The reply is only seen through the floor's reply_num going to 1, so the test waits on
        // that count.
        AppHost.waitFor(() -> activity.replies.get(0).getReply_num() == 1);

        // A second screen reloads everything, proving the topic, the nested reply and its count
        // were stored and not only patched into the first screen.
        ForumPostInfoActivity again = Robolectric.buildActivity(ForumPostInfoActivity.class,
                new Intent().putExtra("pid", pid)).setup().get();
        AppHost.waitFor(() -> again.posts.size() == 1);
        assertEquals(2111, again.topic.getTid());
        assertEquals(View.VISIBLE, again.topicView.getVisibility());
        // The nested reply does not appear as its own floor: there is still one floor, with the
        // reply inside its reply_list.
        assertEquals(1, again.replies.size());
        assertEquals(1, again.replies.get(0).getReply_num());
        assertEquals("same here", again.replies.get(0).getReply_list().get(0).getContent());
        ((AdapterView<?>) again.replyAdapter.getView(0, null, again.replyListView).findViewById(R.id.reply_listview))
                .performItemClick(null, 0, 0);
        // Clicking the nested reply opens the reply detail for the floor's rid, not for the nested
        // reply's.
        Intent detail = shadowOf(again).getNextStartedActivity();
        assertEquals(ForumReplyInfoActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(floor, detail.getIntExtra("rid", 0));
    }

    @Test
    public void anUnknownPostClosesTheScreen() throws Exception {
        AppHost.signIn();
        ForumPostInfoActivity activity = Robolectric.buildActivity(ForumPostInfoActivity.class,
                new Intent().putExtra("pid", 987654)).setup().get();
        AppHost.waitFor(() -> activity.isFinishing());
    }

    @Test
    public void replyToThePostIsAdded() throws Exception {
        ForumPostInfoActivity activity = open(true);
        activity.findViewById(R.id.btn_comment).performClick();
        activity.replyPopup.contentInput.setText("Nice");
        activity.replyPopup.sendButton.performClick();
        AppHost.waitFor(() -> activity.replies.size() == 2);
        // The post's own reply count follows the list, going from 1 to 2.
        assertEquals(2, activity.posts.get(0).getReply_num());
    }

    @Test
    public void aReplyWithAPhotoThatCannotUploadLeavesTheScreenFree() throws Exception {
        ForumPostInfoActivity activity = open(true);
        activity.findViewById(R.id.btn_comment).performClick();
        activity.replyPopup.contentInput.setText("Look");
        // A photo is attached so that sending needs an upload first, which fails while offline.
        AdoptDutyCreateActivityTest.pickPhoto(activity, activity.replyPopup.replyIcon);
        int toasts = ShadowToast.shownToastCount();
        ProgressDialog sending;
        try (AutoCloseable offline = AppHost.offline()) {
            activity.replyPopup.sendButton.performClick();
            // The dialog is taken right after the click, while sending is under way, so the test
            // checks the dialog the send showed and not one read later.
            sending = activity.replyPopup.progressDialog;
            AppHost.waitFor(() -> ShadowToast.shownToastCount() > toasts);
        }
        // The progress dialog must be dismissed after the failure, and the replies list must still
        // hold only the first reply.
        assertFalse(sending.isShowing());
        assertEquals(1, activity.replies.size());
    }

    @Test
    public void likeMarksThePostAndListsMe() throws Exception {
        ForumPostInfoActivity activity = open(true);
        activity.likeLayout.performClick();
        AppHost.waitFor(() -> activity.posts.get(0).getIs_like() == 1);
        assertEquals(1, activity.posts.get(0).getLike_num());
        activity.findViewById(R.id.wrap_like_list).performClick();
        assertEquals(ForumLikeActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aLikeOrUnlikeThatCannotBeSentSaysSo() throws Exception {
        ForumPostInfoActivity activity = open(true);
        // Toasts are counted, because both failures show the same connect_error text and only the
        // count tells the second failure from the first.
        int toasts = ShadowToast.shownToastCount();
        try (AutoCloseable offline = AppHost.offline()) {
            activity.likeLayout.performClick();
            AppHost.waitFor(() -> ShadowToast.shownToastCount() == toasts + 1);
        }
        assertEquals(activity.getString(R.string.connect_error), ShadowToast.getTextOfLatestToast());
        // A failed like leaves is_like at 0. The online click that follows sets it to 1, and the
        // offline unlike then must leave it at 1.
        assertEquals(0, activity.posts.get(0).getIs_like());
        activity.likeLayout.performClick();
        AppHost.waitFor(() -> activity.posts.get(0).getIs_like() == 1);
        try (AutoCloseable offline = AppHost.offline()) {
            activity.likeLayout.performClick();
            AppHost.waitFor(() -> ShadowToast.shownToastCount() == toasts + 2);
        }
        assertEquals(activity.getString(R.string.connect_error), ShadowToast.getTextOfLatestToast());
        assertEquals(1, activity.posts.get(0).getIs_like());
    }

    @Test
    public void aReplyLikeOrUnlikeThatCannotBeSentSaysSo() throws Exception {
        ForumPostInfoActivity activity = open(true);
        int toasts = ShadowToast.shownToastCount();
        try (AutoCloseable offline = AppHost.offline()) {
            // Each click builds a new row for index 0, whose like button acts on replies.get(0).
            activity.replyAdapter.getView(0, null, activity.replyListView).findViewById(R.id.iv_like).performClick();
            AppHost.waitFor(() -> ShadowToast.shownToastCount() == toasts + 1);
        }
        assertEquals(activity.getString(R.string.connect_error), ShadowToast.getTextOfLatestToast());
        // The reply's like state is checked the same way as the post's: 0 after a failed like and
        // 1 after a failed unlike.
        assertEquals(0, activity.replies.get(0).getIs_like());
        activity.replyAdapter.getView(0, null, activity.replyListView).findViewById(R.id.iv_like).performClick();
        AppHost.waitFor(() -> activity.replies.get(0).getIs_like() == 1);
        try (AutoCloseable offline = AppHost.offline()) {
            activity.replyAdapter.getView(0, null, activity.replyListView).findViewById(R.id.iv_like).performClick();
            AppHost.waitFor(() -> ShadowToast.shownToastCount() == toasts + 2);
        }
        assertEquals(activity.getString(R.string.connect_error), ShadowToast.getTextOfLatestToast());
        assertEquals(1, activity.replies.get(0).getIs_like());
    }

    @Test
    public void favouriteThenUnfavourite() throws Exception {
        ForumPostInfoActivity activity = open(true);
        menu(activity, R.id.collect_wrap);
        // The same menu option toggles the favourite state, first on and then off, each step
        // waited on through the collected flag.
        AppHost.waitFor(() -> activity.collected);
        menu(activity, R.id.collect_wrap);
        AppHost.waitFor(() -> !activity.collected);
    }

    @Test
    public void shareShowsThePostCard() throws Exception {
        ForumPostInfoActivity activity = open(true);
        menu(activity, R.id.share_wrap);
        // Sharing is checked only by the latest popup window being shown.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    @Test
    public void authorDeletesThePost() throws Exception {
        // open(false) keeps the author signed in, so the menu offers deleting the post.
        ForumPostInfoActivity activity = open(false);
        menu(activity, R.id.delete_wrap);
        // Deleting a post goes through a confirmation dialog, and its OK button sends the delete.
        ShadowDialog.getLatestDialog().findViewById(R.id.flat_dialog_ok_btn).performClick();
        AppHost.waitFor(() -> activity.isFinishing());
        // The closing screen hands back the deleted pid as a result extra.
        assertEquals(activity.postId, shadowOf(activity).getResultIntent().getIntExtra("pid", 0));
    }

    @Test
    public void aPostOrReplyDeleteThatCannotBeSentSaysSo() throws Exception {
        ForumPostInfoActivity activity = open(false);
        int toasts = ShadowToast.shownToastCount();
        try (AutoCloseable offline = AppHost.offline()) {
            menu(activity, R.id.delete_wrap);
            // The confirmed delete fails offline, so the screen must stay open.
            ShadowDialog.getLatestDialog().findViewById(R.id.flat_dialog_ok_btn).performClick();
            AppHost.waitFor(() -> ShadowToast.shownToastCount() == toasts + 1);
        }
        assertEquals(activity.getString(R.string.connect_error), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        try (AutoCloseable offline = AppHost.offline()) {
            activity.replyAdapter.getView(0, null, activity.replyListView).findViewById(R.id.iv_more).performClick();
            // The reply's delete option is clicked straight from its row menu, with no
            // confirmation step here, and is_delete stays 0 after the failure.
            ShadowDialog.getLatestDialog().findViewById(R.id.delete_wrap).performClick();
            AppHost.waitFor(() -> ShadowToast.shownToastCount() == toasts + 2);
        }
        assertEquals(activity.getString(R.string.connect_error), ShadowToast.getTextOfLatestToast());
        assertEquals(0, activity.replies.get(0).getIs_delete());
    }

    @Test
    public void otherUserReportsThePost() throws Exception {
        ForumPostInfoActivity activity = open(true);
        menu(activity, R.id.report_wrap);
        Dialog reasons = ShadowDialog.getLatestDialog();
        // Choosing a reason in the second dialog sends the report, and success is signalled only
        // by a toast.
        reasons.findViewById(R.id.guanggao_wrap).performClick();
        AppHost.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("举报成功！我们会尽快核实并处理~", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aReportThatCannotBeSentSaysSo() throws Exception {
        ForumPostInfoActivity activity = open(true);
        menu(activity, R.id.report_wrap);
        try (AutoCloseable offline = AppHost.offline()) {
            // The reason is chosen while offline, so the report fails with connect_error.
            ShadowDialog.getLatestDialog().findViewById(R.id.guanggao_wrap).performClick();
            AppHost.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        }
        assertEquals(activity.getString(R.string.connect_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPullThatCannotLoadEnds() throws Exception {
        ForumPostInfoActivity activity = open(false);
        // The listener is built directly on the activity so the test can call both pull callbacks
        // itself.
        PostInfoScrollListener pull = new PostInfoScrollListener(activity);
        int toasts = ShadowToast.shownToastCount();
        try (AutoCloseable offline = AppHost.offline()) {
            // The refresh state is reset before each pull, so the false state read afterwards
            // shows the failed load ended the refresh.
            activity.refreshView.setRefreshing(false);
            pull.onPullUpToRefresh(activity.refreshView);
            AppHost.waitFor(() -> ShadowToast.shownToastCount() == toasts + 1);
            assertFalse(activity.refreshView.isRefreshing());
            activity.refreshView.setRefreshing(false);
            pull.onPullDownToRefresh(activity.refreshView);
            AppHost.waitFor(() -> ShadowToast.shownToastCount() == toasts + 2);
            assertFalse(activity.refreshView.isRefreshing());
        }
    }
}
