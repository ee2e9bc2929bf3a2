/*
 * Checks the blocked-users list. Users are blocked with the userBlack/create call before the
 * screen opens, so the list shows what the backend stores. The first test follows a row into
 * ProfileActivity, unblocks there through the more sheet, and reopens the list to find it empty.
 * The others cover an empty list and loading a second page with a pull up.
 */
package com.dravodor.mobile.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;
import com.dravodor.mobile.YMApplication;
import com.dravodor.mobile.activity.my.ProfileActivity;
import com.dravodor.mobile.bean.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.setting.callback.PullRefreshListener;

@RunWith(RobolectricTestRunner.class)
public class UserBlackListActivityTest {

    @Test
    public void blockedUserIsListedAndOpensTheProfile() throws Exception {
        // Two sign-ins: the first user is the one to block; the second stays signed in and owns
        // the list.
        UserInfo other = AppHost.signIn();
        UserInfo me = AppHost.signIn();
        AppHost.post("userBlack/create", me, "p_uid", String.valueOf(other.getUid()));
        UserBlackListActivity activity = Robolectric.buildActivity(UserBlackListActivity.class).setup().get();
        // The list loads after setup, so the wait is on blacks reaching one entry.
        AppHost.waitFor(() -> activity.blacks.size() == 1);
        // The stored nickname is user followed by the uid, so this checks that the entry belongs
        // to the blocked user.
        assertEquals("user" + other.getUid(), activity.blacks.get(0).getB_user_info().getNickname());

        ListView list = activity.listView.getRefreshableView();
        // Position 1 is the first blocked user, because the refreshable list counts one header row
        // before its rows.
        list.performItemClick(null, 1, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), next.getComponent().getClassName());
        // The profile screen receives the blocked user through the p_uid extra.
        assertEquals(other.getUid(), next.getIntExtra("p_uid", 0));
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, next).setup().get();
        // blackState 1 means the profile sees the user as blocked; the black row of the more sheet
        // turns it to 0.
        AppHost.waitFor(() -> profile.blackState == 1);
        profile.findViewById(R.id.iv_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.black_wrap).performClick();
        AppHost.waitFor(() -> profile.blackState == 0);
        UserBlackListActivity again = Robolectric.buildActivity(UserBlackListActivity.class).setup().get();
        // A fresh list screen shows the empty view once the unblock has been stored.
        AppHost.waitFor(() -> again.emptyView.getVisibility() == View.VISIBLE);
    }

    @Test
    public void emptyBlacklistShowsTheEmptyView() throws Exception {
        AppHost.signIn();
        UserBlackListActivity activity = Robolectric.buildActivity(UserBlackListActivity.class).setup().get();
        AppHost.waitFor(() -> activity.emptyView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.listView.getVisibility());
    }

    @Test
    public void pullUpAddsTheNextPageOfBlockedUsers() throws Exception {
        // 21 blocked users, one more than the 20 the first load returns, so the second page holds
        // a single row.
        int[] others = new int[21];
        for (int i = 0; i < others.length; i++) others[i] = AppHost.signIn().getUid();
        UserInfo me = AppHost.signIn();
        for (int uid : others) AppHost.post("userBlack/create", me, "p_uid", String.valueOf(uid));
        UserBlackListActivity activity = Robolectric.buildActivity(UserBlackListActivity.class).setup().get();
        AppHost.waitFor(() -> activity.blacks.size() == 20);

        // The pull-up listener is called directly; the next page is appended to blacks, bringing
        // it to 21.
        new PullRefreshListener(activity).onPullUpToRefresh(activity.listView);
        AppHost.waitFor(() -> activity.blacks.size() == 21);
    }
}
