/*
 * Tests the team home screen against the app's test host: each test signs in, creates a team
 * through newTeam, seeds a post, then opens TeamMainActivity with the team's tid and waits for its
 * asynchronous loads. The first test follows the screen's exits to the post detail, the member
 * list and the post composer, checking each intent carries the right screen and tid. The second
 * test shows that a refresh which fails while offline leaves the adapter's row count equal to the
 * backing posts list. newTeam is static so the other team tests reuse it.
 */
package com.dravodor.mobile.activity.team;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;
import com.dravodor.mobile.activity.forum.ForumPostInfoActivity;
import com.dravodor.mobile.bean.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.team.TeamMainScrollListener;

@RunWith(RobolectricTestRunner.class)
public class TeamMainActivityTest {

    /** A team the user joined, as team/communityJoin makes it; its tid. */
    static int newTeam(UserInfo user) throws Exception {
        // Joins with a fixed name and city code; reading data.tid throws a JSONException when the
        // reply lacks it, so a failed join stops the calling test here.
        return AppHost.post("team/communityJoin", user, "name", "Green Court", "city_code", "61001")
                .getJSONObject("data").getInt("tid");
    }

    @Test
    public void theHomeShowsTheTeamAndItsPostsAndOpensItsTools() throws Exception {
        UserInfo user = AppHost.signIn();
        int tid = newTeam(user);
        // The post is created on the server before the screen opens, so the screen's first load
        // must already contain it.
        AppHost.post("team/postCreate", user, "tid", "" + tid, "content", "Fed the gate cats");
        TeamMainActivity activity = Robolectric.buildActivity(TeamMainActivity.class,
                new Intent().putExtra("tid", tid)).setup().get();
        // Posts and team header arrive separately; waiting for both keeps the title check from
        // racing the team request.
        AppHost.waitFor(() -> activity.posts.size() > 0 && activity.teamInfo != null);
        assertEquals("Green Court", activity.titleText.getText().toString());
        assertEquals("Fed the gate cats", activity.posts.get(0).getContent());

        // Row 0 is the seeded post; the started intent is then built into a real detail screen to
        // show it loads that same post.
        activity.postList.performItemClick(null, 0, 0);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(ForumPostInfoActivity.class.getName(), opened.getComponent().getClassName());
        ForumPostInfoActivity post = Robolectric.buildActivity(ForumPostInfoActivity.class, opened).setup().get();
        // Also stopping on isFinishing keeps the wait from hanging if the detail screen closes;
        // the next assertion then fails instead.
        AppHost.waitFor(() -> post.posts.size() == 1 || post.isFinishing());
        assertEquals("Fed the gate cats", post.posts.get(0).getContent());

        activity.findViewById(R.id.ll_member).performClick();
        Intent members = shadowOf(activity).getNextStartedActivity();
        assertEquals(TeamMemberListActivity.class.getName(), members.getComponent().getClassName());
        assertEquals(tid, members.getIntExtra("tid", 0));
        // Publishing takes two taps: the screen's rl_publish opens a dialog, and the dialog's own
        // rl_publish starts the composer.
        activity.findViewById(R.id.rl_publish).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_publish).performClick();
        Intent publish = shadowOf(activity).getNextStartedActivity();
        assertEquals(TeamPostPubActivity.class.getName(), publish.getComponent().getClassName());
        assertEquals(tid, publish.getIntExtra("tid", 0));
    }

    @Test
    public void aFailedPullDownLeavesNoStaleRows() throws Exception {
        UserInfo user = AppHost.signIn();
        int tid = newTeam(user);
        AppHost.post("team/postCreate", user, "tid", "" + tid, "content", "Trapped the tabby");
        TeamMainActivity activity = Robolectric.buildActivity(TeamMainActivity.class,
                new Intent().putExtra("tid", tid)).setup().get();
        AppHost.waitFor(() -> activity.postList.getCount() == 1 && activity.teamInfo != null);
        // The refresh runs inside the try, under AppHost.offline(), which the try closes
        // afterwards; the rising toast count marks that the failure was handled.
        try (AutoCloseable off = AppHost.offline()) {
            int toasts = ShadowToast.shownToastCount();
            new TeamMainScrollListener(activity).onPullDownToRefresh(activity.scrollWrap);
            AppHost.waitFor(() -> ShadowToast.shownToastCount() > toasts);
        }
        // After the failure the adapter must show exactly as many rows as the posts list holds,
        // with no leftovers from before the pull.
        assertEquals(activity.posts.size(), activity.postList.getCount());
    }
}
