/*
 * Robolectric tests for searching users by nickname. A user signed in through AppHost gets a
 * unique nickname of a prefix plus its uid, and a later signIn comes before the search screen
 * opens. Each test types into searchInput, clicks searchButton and waits on userList or on the
 * no_more_data toast, because the search answers asynchronously. The tests check that the match
 * opens ProfileActivity with that user's uid, and that a search with no match leaves userList
 * empty.
 */
package com.dravodor.mobile.activity.common;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;
import com.dravodor.mobile.activity.my.ProfileActivity;
import com.dravodor.mobile.bean.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UserSearchActivityTest {

    @Test
    public void foundUserOpensTheirProfile() throws Exception {
        UserInfo other = AppHost.signIn();
        // Appending the uid makes the name specific to this user, which the exact count of one
        // below depends on.
        String name = "Kitty" + other.getUid();
        AppHost.post("userInfo/update", other, "nickname", name);
        AppHost.signIn();
        UserSearchActivity activity = Robolectric.buildActivity(UserSearchActivity.class).setup().get();
        activity.searchInput.setText(name);
        activity.searchButton.performClick();
        // The test first waits for any result, then asserts that there is exactly one.
        AppHost.waitFor(() -> activity.userList.size() > 0);
        assertEquals(1, activity.userList.size());
        assertEquals(name, activity.userList.get(0).getNickname());

        // Clicking position 0 with a null view must start ProfileActivity with the found user's
        // uid in p_uid.
        activity.resultListView.performItemClick(null, 0, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(other.getUid(), next.getIntExtra("p_uid", 0));
    }

    @Test
    public void noMatchSaysNoMoreData() throws Exception {
        AppHost.signIn();
        UserSearchActivity activity = Robolectric.buildActivity(UserSearchActivity.class).setup().get();
        activity.searchInput.setText("nobody-is-called-this");
        activity.searchButton.performClick();
        // The toast text is the signal here, since userList is empty both before and after a
        // search that finds nothing.
        AppHost.waitFor(() -> activity.getString(R.string.no_more_data).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, activity.userList.size());
    }

    @Test
    public void aSearchWithNoMatchClearsTheEarlierResults() throws Exception {
        UserInfo other = AppHost.signIn();
        String name = "Tabby" + other.getUid();
        AppHost.post("userInfo/update", other, "nickname", name);
        AppHost.signIn();
        UserSearchActivity activity = Robolectric.buildActivity(UserSearchActivity.class).setup().get();
        activity.searchInput.setText(name);
        activity.searchButton.performClick();
        AppHost.waitFor(() -> activity.userList.size() > 0);
        // The second search, which matches no one, must replace the earlier results and not add to
        // them.
        activity.searchInput.setText("nobody-is-called-this");
        activity.searchButton.performClick();
        AppHost.waitFor(() -> activity.getString(R.string.no_more_data).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, activity.userList.size());
    }
}
