/*
 * Robolectric tests for the forum topic screen. Each test signs in through AppHost, seeds data on
 * the server side and opens ForumTopicActivity with a topic_id extra. Posts load asynchronously,
 * so every check first waits for the posts list to fill. One test checks the title and that
 * tapping a row starts an activity carrying that post's pid. The other clicks the first row's like
 * control offline and online, and expects a connect-error toast and an unchanged is_like after
 * each failed send.
 */
package com.dravodor.mobile.activity.forum;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ForumTopicActivityTest {

    @Test
    public void topicShowsItsPostsAndOpensOne() throws Exception {
        UserInfo user = AppHost.signIn();
        // Adds the low four digits of nanoTime to 40000, so the topic id changes between runs. For
        // example, nanoTime ending in 3217 gives topic 43217.
        int tid = 40000 + (int) (System.nanoTime() % 10000); // a topic no other test posts to
        AppHost.install().load("{\"records\": {\"topic\": [{\"tid\": " + tid + ", \"topic_name\": \"Cats 41\", \"cate_id\": 1}]}}");
        int pid = AppHost.post("forumPost/create", user, "topic_id", "" + tid, "title", "Hello", "content", "text")
                .getJSONObject("data").getJSONObject("post_info").getInt("pid");
        ForumTopicActivity activity = Robolectric.buildActivity(ForumTopicActivity.class,
                new Intent().putExtra("topic_id", tid)).setup().get();
        AppHost.waitFor(() -> activity.posts.size() > 0); // with the posts of no topic, which every topic lists
        assertEquals(pid, activity.posts.get(0).getPid());
        assertEquals("Cats 41", activity.tvPageTitle.getText().toString());
        // Position 0 is expected to open posts.get(0), whose pid was just checked.
        activity.listview.performItemClick(null, 0, 0);
        assertEquals(pid, shadowOf(activity).getNextStartedActivity().getIntExtra("pid", 0));
    }

    @Test
    public void aLikeOrUnlikeThatCannotBeSentSaysSo() throws Exception {
        UserInfo user = AppHost.signIn();
        AppHost.post("forumPost/create", user, "topic_id", "0", "title", "Hello", "content", "text");
        ForumTopicActivity activity = Robolectric.buildActivity(ForumTopicActivity.class,
                new Intent().putExtra("topic_id", 0)).setup().get();
        AppHost.waitFor(() -> activity.posts.size() > 0);
        // This is the baseline toast count. The first offline click must add exactly one toast,
        // and the second offline click one more.
        int toasts = ShadowToast.shownToastCount();
        try (AutoCloseable offline = AppHost.offline()) {
            // getView builds a fresh row for position 0, so its like control can be clicked
            // without laying out the list.
            activity.forumPostAdapter.getView(0, null, activity.listview).findViewById(R.id.ll_like).performClick();
            AppHost.waitFor(() -> ShadowToast.shownToastCount() == toasts + 1);
        }
        assertEquals(activity.getString(R.string.connect_error), ShadowToast.getTextOfLatestToast());
        assertEquals(0, activity.posts.get(0).getIs_like());
        activity.forumPostAdapter.getView(0, null, activity.listview).findViewById(R.id.ll_like).performClick();
        // The online click must flip is_like to 1, so the last offline click tests an unlike.
        AppHost.waitFor(() -> activity.posts.get(0).getIs_like() == 1);
        try (AutoCloseable offline = AppHost.offline()) {
            activity.forumPostAdapter.getView(0, null, activity.listview).findViewById(R.id.ll_like).performClick();
            AppHost.waitFor(() -> ShadowToast.shownToastCount() == toasts + 2);
        }
        assertEquals(activity.getString(R.string.connect_error), ShadowToast.getTextOfLatestToast());
        // The failed unlike must leave is_like at 1.
        assertEquals(1, activity.posts.get(0).getIs_like());
    }
}
