/*
 * Signs in three users in turn: the first posts and is then followed, the second posts and is not
 * followed, and the third follows the first. The follow feed must then hold only the followed
 * user's post and open that post's detail when tapped.
 */
package com.dravodor.mobile.activity.forum;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.bean.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ForumFollowActivityTest {

    @Test
    public void postsOfAFollowedUserOpenTheirDetail() throws Exception {
        UserInfo followed = AppHost.signIn();
        int pid = AppHost.post("forumPost/create", followed, "topic_id", "0", "pet_id", "0", "content", "news")
                .getJSONObject("data").getJSONObject("post_info").getInt("pid");
        // This post comes from an unfollowed user and must stay out of the feed.
        AppHost.post("forumPost/create", AppHost.signIn(), "topic_id", "0", "pet_id", "0", "content", "not followed");
        UserInfo me = AppHost.signIn();
        AppHost.post("userRelation/follow", me, "f_uid", "" + followed.getUid());
        // The screen is opened with no extras, so the feed belongs to whichever user signed in
        // last.
        ForumFollowActivity activity = Robolectric.buildActivity(ForumFollowActivity.class).setup().get();
        AppHost.waitFor(() -> activity.posts.size() > 0);
        // The wait ends at the first post, so the exact count is checked separately to catch the
        // unfollowed post.
        assertEquals(1, activity.posts.size());
        assertEquals(followed.getUid(), activity.posts.get(0).getUid());
        activity.postListView.performItemClick(null, 0, 0);
        assertEquals(pid, shadowOf(activity).getNextStartedActivity().getIntExtra("pid", 0));
    }
}
