package app.fensavel.callback;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.fensavel.FensavelBatchListActivity;

import widget.pullrefresh.PullToRefreshView;

/**
 * Pull-to-refresh handler for the batch list: pulling down restarts the list, while loading more
 * appends the next page.
 */
public class BatchListRefreshListener implements PullToRefreshView.OnRefreshListener<ScrollView> {

    public final FensavelBatchListActivity activity;


    public BatchListRefreshListener(FensavelBatchListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(PullToRefreshView<ScrollView> view) {
        // Passing false keeps the loaded batches and continues from lastId.
        FensavelBatchListActivity.refreshBatches(activity, false);
    }

    @Override
    public void onRefresh(PullToRefreshView<ScrollView> view) {
        // Passing true starts the list over from the beginning.
        FensavelBatchListActivity.refreshBatches(activity, true);
    }
}
