/*
 * Checks the discussion screen for a team. It must list the square posts made for that team, and
 * its publish button must open the post editor flagged as coming from the discussion. The team and
 * the post are created through direct AppHost.post calls before the activity starts, so the first
 * load has something to fetch.
 */
package com.dravodor.mobile.activity.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommunityDiscussActivityTest {

    @Test
    public void discussionPostsAreListedAndANewOneIsPublishedFromHere() throws Exception {
        UserInfo user = AppHost.signIn();
        // newTeam returns the tid of a fresh team for this user. The post below is tied to that
        // tid, so listing this team includes it.
        int tid = TeamMainActivityTest.newTeam(user);
        AppHost.post("community/SquarePostCreate", user, "tid", "" + tid, "content", "Who fed Tiger?");
        CommunityDiscussActivity activity = Robolectric.buildActivity(CommunityDiscussActivity.class,
                new Intent().putExtra("tid", tid)).setup().get();
        // posts fills asynchronously, and get(0) is read only once it is non-empty.
        AppHost.waitFor(() -> activity.posts.size() > 0);
        assertEquals("Who fed Tiger?", activity.posts.get(0).getContent());

        activity.findViewById(R.id.rl_publish).performClick();
        Intent publish = shadowOf(activity).getNextStartedActivity();
        assertEquals(TeamPostPubActivity.class.getName(), publish.getComponent().getClassName());
        // The extra is read with a default of false, so true proves the activity set from_discuss
        // itself.
        assertTrue(publish.getBooleanExtra("from_discuss", false));
    }
}
