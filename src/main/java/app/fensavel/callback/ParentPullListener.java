package app.fensavel.callback;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.fensavel.FensavelParentListActivity;

import lib.pulltorefresh.PullToRefreshView;

/**
 * @desc 爱宠加载监听器
 */
public class ParentPullListener implements PullToRefreshView.OnRefreshListener<ScrollView> {

    public final FensavelParentListActivity activity;

    public ParentPullListener(FensavelParentListActivity activity) {
        this.activity = activity;
    }

    /**
     * 下拉刷新时候触发
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshView<ScrollView> view) {
        // Pull-down passes false to refreshParents; pull-up passes true.
        FensavelParentListActivity.refreshParents(activity, false);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshView<ScrollView> view) {
        FensavelParentListActivity.refreshParents(activity, true);
    }
}
