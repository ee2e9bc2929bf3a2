/*
 * Turns pull gestures on the breeder list's scroll view into calls to
 * BreederListActivity.reloadList. The refresh state is ended afterwards by BreederListResponse or
 * BreederListFailure, both of which call onRefreshComplete.
 */
package app.breeder.callback;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.breeder.BreederListActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Both pull directions reload the list; the flag passed differs: false for onPullUpToRefresh(), true for onPullDownToRefresh().
 */
public class BreederListRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {

    public final BreederListActivity activity;

    public BreederListRefreshListener(BreederListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> view) {
        BreederListActivity.reloadList(activity, false);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> view) {
        BreederListActivity.reloadList(activity, true);
    }
}
