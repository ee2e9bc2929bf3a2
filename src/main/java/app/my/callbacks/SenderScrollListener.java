/*
 * Pages the sender profile's pet list. Pulling up reloads with the current state. Pulling down
 * first resets lastUpdatedTime to 0, clears the pets and refreshes the adapter, then reloads.
 */
package app.my.callbacks;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.my.ProfileSenderActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class SenderScrollListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {

    public final ProfileSenderActivity activity;
    public SenderScrollListener(ProfileSenderActivity activity){
        this.activity = activity;
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        ProfileSenderActivity.reload(activity);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // PetListResponse sets lastUpdatedTime from the last loaded pet; this reset starts the
        // list over from 0.
        activity.lastUpdatedTime = 0;
        activity.pets.clear();
        activity.adapter.notifyDataSetChanged();
        ProfileSenderActivity.reload(activity);
    }
}
