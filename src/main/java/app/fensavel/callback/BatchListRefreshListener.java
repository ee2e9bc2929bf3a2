/*
 * Connects the batch list's pull-to-refresh gestures to FensavelBatchListActivity.refreshBatches:
 * a pull-down passes true and a pull-up passes false.
 */
package app.fensavel.callback;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.fensavel.FensavelBatchListActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class BatchListRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {

    public final FensavelBatchListActivity activity;


    public BatchListRefreshListener(FensavelBatchListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> view) {
        // Same call as the pull-down except for the flag, so the activity alone decides how the
        // two cases differ.
        FensavelBatchListActivity.refreshBatches(activity, false);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> view) {
        FensavelBatchListActivity.refreshBatches(activity, true);
    }
}
