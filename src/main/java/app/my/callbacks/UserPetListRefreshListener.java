/*
 * Handles both pull directions on the pet list's scroll view. Pulling up calls loadPets(false).
 * Pulling down stamps the update time and calls loadPets(true).
 */
package app.my.callbacks;

import android.text.format.DateUtils;
import android.widget.ScrollView;

import com.dravodor.mobile.activity.my.UserPetListActivity;

public class UserPetListRefreshListener implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2<ScrollView> {
    public final UserPetListActivity activity;

    public UserPetListRefreshListener(UserPetListActivity userPetListActivity) {
        this.activity = userPetListActivity;
    }

    @Override
    public void onPullUpToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<ScrollView> pullToRefreshView) {
        // false is used for pulling up and true for pulling down, which is the only difference
        // between the two loads.
        this.activity.loadPets(false);
    }

    @Override
    public void onPullDownToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<ScrollView> pullToRefreshView) {
        // 524305: show date and time, abbreviated
        pullToRefreshView.getLoadingLayoutProxy().setLastUpdatedLabel(DateUtils.formatDateTime(this.activity.getApplicationContext(), System.currentTimeMillis(), 524305));
        // The timestamp is written before the load is requested, so it records the moment of the
        // pull.
        this.activity.loadPets(true);
    }
}
