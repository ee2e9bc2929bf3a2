package app.my.callbacks;

import android.text.format.DateUtils;
import android.widget.ScrollView;

import com.dravodor.mobile.activity.my.ProfilePetActivity;

/**
 * Pull-to-refresh handler for a pet's profile.
 */
public class ProfilePetRefreshListener implements d.i.a.a.m.e_2<ScrollView> {
    public final ProfilePetActivity activity;

    public ProfilePetRefreshListener(ProfilePetActivity profilePetActivity) {
        this.activity = profilePetActivity;
    }

    @Override
    public void a(d.i.a.a.m<ScrollView> pullToRefreshView) {
        // This direction loads more posts.
        ProfilePetActivity.refreshPosts(this.activity, false);
    }

    @Override
    public void b(d.i.a.a.m<ScrollView> pullToRefreshView) {
        // 524305: show date and time, abbreviated
        pullToRefreshView.getLoadingLayoutProxy().setLastUpdatedLabel(DateUtils.formatDateTime(this.activity.getApplicationContext(), System.currentTimeMillis(), 524305));
        // This direction reloads the posts and then the pet details.
        ProfilePetActivity.refreshPosts(this.activity, true);
        ProfilePetActivity.refreshPetInfo(this.activity);
    }
}
