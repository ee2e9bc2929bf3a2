/*
 * Tests for the follow list screen, opened with p_uid and relation: relation 2 lists the user's
 * fans and relation 1 the users they follow. A fan follows a star through the server, then each
 * list is checked, and tapping a fan opens ProfileActivity with that fan's uid. An empty list ends
 * with the no_more_data toast and no rows.
 */
package com.dravodor.mobile.activity.my;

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
public class FollowListActivityTest {

    private static FollowListActivity open(int uid, int relation) {
        return Robolectric.buildActivity(FollowListActivity.class, new Intent().putExtra("p_uid", uid)
                .putExtra("relation", relation).putExtra("title_name", "Fans")).setup().get();
    }

    @Test
    public void fansAreListedAndOpenTheirProfiles() throws Exception {
        UserInfo star = AppHost.signIn();
        UserInfo fan = AppHost.signIn();
        // Posted as the fan with f_uid set to the star's uid.
        AppHost.post("userRelation/follow", fan, "f_uid", "" + star.getUid());
        FollowListActivity activity = open(star.getUid(), 2);
        AppHost.waitFor(() -> activity.users.size() == 1);
        activity.listView.performItemClick(null, 0, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(fan.getUid(), next.getIntExtra("p_uid", 0));
    }

    @Test
    public void followsListTheFollowedUser() throws Exception {
        UserInfo star = AppHost.signIn();
        UserInfo fan = AppHost.signIn();
        AppHost.post("userRelation/follow", fan, "f_uid", "" + star.getUid());
        FollowListActivity activity = open(fan.getUid(), 1);
        AppHost.waitFor(() -> activity.users.size() == 1);
        // Each entry in the follows list holds the followed user in f_user_info.
        assertEquals(star.getUid(), activity.users.get(0).getF_user_info().getUid());
    }

    @Test
    public void emptyListSaysNoMoreData() throws Exception {
        UserInfo loner = AppHost.signIn();
        FollowListActivity activity = open(loner.getUid(), 2);
        // Waits until some toast has been shown, then requires it to be the no_more_data string.
        AppHost.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(activity.getString(R.string.no_more_data), ShadowToast.getTextOfLatestToast());
        assertEquals(0, activity.listView.getAdapter().getCount());
    }
}
