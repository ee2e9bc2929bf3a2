/*
 * Forwards both gestures to FensavelPetbuyListActivity.refreshPetbuys, pull-up with false and
 * pull-down with true. The listener keeps no state and never calls onRefreshComplete itself.
 */
package app.fensavel.callback;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.fensavel.FensavelPetbuyListActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Handles pull-to-refresh events for the petbuy list view.
 */
public class FensavelPetbuyRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {

    public final FensavelPetbuyListActivity activity;

    public FensavelPetbuyRefreshListener(FensavelPetbuyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        FensavelPetbuyListActivity.refreshPetbuys(activity, false);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        FensavelPetbuyListActivity.refreshPetbuys(activity, true);
    }

}
