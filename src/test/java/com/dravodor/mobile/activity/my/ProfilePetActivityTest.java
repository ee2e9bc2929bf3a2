/*
 * Tests the pet profile screen, opened with a pet id in "pet_id". Pets are created through
 * UserPetListActivityTest.addPet and posts are tied to a pet through the "pet_id" field. Each test
 * waits for the asynchronous loads before checking the title, the post list or the empty view. The
 * failure case drives a pull-down offline and checks the toast and the refresh state.
 */
package com.dravodor.mobile.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.my.callbacks.ProfilePetRefreshListener;

@RunWith(RobolectricTestRunner.class)
public class ProfilePetActivityTest {

    /**
     * setup() takes the activity through its lifecycle to resumed, which starts the pet and post
     * loads.
     */
    private static ProfilePetActivity open(int pid) {
        return Robolectric.buildActivity(ProfilePetActivity.class, new Intent().putExtra("pet_id", pid)).setup().get();
    }

    @Test
    public void showsThePetAndItsPosts() throws Exception {
        UserInfo owner = AppHost.signIn();
        int pid = UserPetListActivityTest.addPet(owner, "Mimi");
        // The post is tied to the pet through pet_id, so it appears in this pet's post list.
        AppHost.post("forumPost/create", owner, "content", "Mimi sleeps", "pet_id", "" + pid, "topic_id", "8801");
        // Signs in a second account, so the pet is viewed by someone other than its owner.
        AppHost.signIn();
        ProfilePetActivity activity = open(pid);
        // Waits for both the pet and its post, so neither the title nor the post list is checked
        // before it loads.
        AppHost.waitFor(() -> activity.posts.size() == 1 && activity.pet != null);
        assertEquals("Mimi", activity.titleView.getText().toString());
        assertEquals("Mimi sleeps", activity.posts.get(0).getContent());
    }

    @Test
    public void petWithoutPostsShowsTheEmptyView() throws Exception {
        UserInfo owner = AppHost.signIn();
        int pid = UserPetListActivityTest.addPet(owner, "Quiet");
        ProfilePetActivity activity = open(pid);
        AppHost.waitFor(() -> activity.emptyView.getVisibility() == View.VISIBLE);
        // With no posts the empty view replaces the list, so the list must be gone.
        assertEquals(View.GONE, activity.postList.getVisibility());
    }

    @Test
    public void aFailedPullSaysSoAndEnds() throws Exception {
        UserInfo owner = AppHost.signIn();
        ProfilePetActivity activity = open(UserPetListActivityTest.addPet(owner, "Offline"));
        AppHost.waitFor(() -> activity.pet != null && activity.emptyView.getVisibility() == View.VISIBLE);
        try (AutoCloseable offline = AppHost.offline()) {
            // Clears the refresh flag so the final assertion reflects only what the failed pull
            // leaves behind.
            activity.refreshView.setRefreshing(false);
            new ProfilePetRefreshListener(activity).onPullDownToRefresh(activity.refreshView);
            // The count of 2 is the total for this test, and the latest toast must be the
            // connection error.
            AppHost.waitFor(() -> ShadowToast.shownToastCount() == 2);
        }
        assertEquals(activity.getString(R.string.connect_error), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.refreshView.isRefreshing());
    }
}
