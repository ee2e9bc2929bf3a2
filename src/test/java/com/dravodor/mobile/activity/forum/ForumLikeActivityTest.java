/*
 * Tests the screen that lists who liked a post, opened by the post's pid. One case adds a like
 * through the backend and taps the liker to open their profile. The other opens a post with no
 * likes and expects the empty view in place of the list.
 */
package com.dravodor.mobile.activity.forum;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.bean.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ForumLikeActivityTest {

    /**
     * Builds and starts the screen with the pid extra only.
     */
    private ForumLikeActivity open(int pid) {
        return Robolectric.buildActivity(ForumLikeActivity.class, new Intent().putExtra("pid", pid)).setup().get();
    }

    @Test
    public void likersOfAPostOpenTheirProfiles() throws Exception {
        UserInfo author = AppHost.signIn();
        String pid = AppHost.post("forumPost/create", author, "topic_id", "0", "pet_id", "0", "content", "x")
                .getJSONObject("data").getJSONObject("post_info").getString("pid");
        UserInfo liker = AppHost.signIn();
        AppHost.post("forumPost/like", liker, "pid", pid);
        ForumLikeActivity activity = open(Integer.parseInt(pid));
        AppHost.waitFor(() -> activity.likes.size() == 1);
        // The inner list view is clicked at position 1 for the only liker, so one row comes before
        // the items.
        activity.listView.getRefreshableView().performItemClick(null, 1, 0);
        // The profile is opened with the liker's uid under p_uid.
        assertEquals(liker.getUid(), shadowOf(activity).getNextStartedActivity().getIntExtra("p_uid", 0));
    }

    @Test
    public void aPostNobodyLikedShowsTheEmptyView() throws Exception {
        AppHost.signIn();
        // No like is added for pid 7002 here, so the like list comes back empty.
        ForumLikeActivity activity = open(7002);
        AppHost.waitFor(() -> activity.emptyView.getVisibility() == View.VISIBLE);
        // Besides the empty view showing, the list itself must be hidden.
        assertEquals(View.GONE, activity.listView.getVisibility());
    }
}
