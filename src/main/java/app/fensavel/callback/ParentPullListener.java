/*
 * Connects the two pull gestures of the parent list's scroll view to
 * FensavelParentListActivity.refreshParents; both gestures call the same static method and differ
 * only in the boolean flag.
 */
package app.fensavel.callback;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.fensavel.FensavelParentListActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * @desc 爱宠加载监听器
 */
public class ParentPullListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {

    public final FensavelParentListActivity activity;

    public ParentPullListener(FensavelParentListActivity activity) {
        this.activity = activity;
    }

    /**
     * 下拉刷新时候触发
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> view) {
        // Pull-down passes true to refreshParents (reload); pull-up passes false (next page).
        FensavelParentListActivity.refreshParents(activity, true);
    }

    /**
     * The reply to this request is appended by ParentListSuccessTask whenever lastId is not 0.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> view) {
        FensavelParentListActivity.refreshParents(activity, false);
    }
}
