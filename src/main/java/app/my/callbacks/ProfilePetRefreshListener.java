/*
 * Handles both pull directions on the pet profile's scroll view. Pulling up loads more posts with
 * the flag false. Pulling down stamps the update time, reloads posts with the flag true and also
 * reloads the pet's info.
 */
package app.my.callbacks;

import android.text.format.DateUtils;
import android.widget.ScrollView;

import com.dravodor.mobile.activity.my.ProfilePetActivity;

public class ProfilePetRefreshListener implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2<ScrollView> {
    public final ProfilePetActivity activity;

    public ProfilePetRefreshListener(ProfilePetActivity profilePetActivity) {
        this.activity = profilePetActivity;
    }

    @Override
    public void onPullUpToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<ScrollView> pullToRefreshView) {
        // The flag is the only difference between the two post loads: false here and true on a
        // pull down.
        ProfilePetActivity.accessLoadPosts(this.activity, false);
    }

    @Override
    public void onPullDownToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<ScrollView> pullToRefreshView) {
        // 524305: show date and time, abbreviated
        pullToRefreshView.getLoadingLayoutProxy().setLastUpdatedLabel(DateUtils.formatDateTime(this.activity.getApplicationContext(), System.currentTimeMillis(), 524305));
        // Only a pull down requests the pet info again, after the posts.
        ProfilePetActivity.accessLoadPosts(this.activity, true);
        ProfilePetActivity.accessLoadPetInfo(this.activity);
    }
}
