/*
 * Handles both pull directions on the profile's scroll view. Pulling up loads more posts. Pulling
 * down stamps the update time and reloads the profile.
 */
package app.my.callbacks;

import android.text.format.DateUtils;
import android.widget.ScrollView;

import com.dravodor.mobile.activity.my.ProfileActivity;

public class ProfileRefreshListener implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2<ScrollView> {
    public final ProfileActivity activity;

    public ProfileRefreshListener(ProfileActivity profileActivity) {
        this.activity = profileActivity;
    }

    @Override
    public void onPullUpToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<ScrollView> pullToRefreshView) {
        ProfileActivity.accessLoadPosts(this.activity);
    }

    @Override
    public void onPullDownToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<ScrollView> pullToRefreshView) {
        // 524305: show date and time, abbreviated
        pullToRefreshView.getLoadingLayoutProxy().setLastUpdatedLabel(DateUtils.formatDateTime(this.activity.getApplicationContext(), System.currentTimeMillis(), 524305));
        // A pull down calls only the profile load and not the post load, unlike the pet profile's
        // refresh, which reloads posts and info together.
        ProfileActivity.accessLoadProfile(this.activity);
    }
}
