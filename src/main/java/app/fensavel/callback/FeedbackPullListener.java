package app.fensavel.callback;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.fensavel.FensavelFeedbackListActivity;

import lib.pulltorefresh.PullToRefreshView;

/**
 * @desc 毛孩子反馈上下拉刷新刷新监听器
 */
public class FeedbackPullListener implements PullToRefreshView.OnRefreshListener<ScrollView> {

    public final FensavelFeedbackListActivity activity;

    public FeedbackPullListener(FensavelFeedbackListActivity activity) {
        this.activity = activity;
    }

    /**
     * 下拉刷新时候触发
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshView<ScrollView> view) {
        // Pull-down passes false to refreshFeedbacks, while pull-up passes true so the activity
        // can load the next page instead of reloading.
        FensavelFeedbackListActivity.refreshFeedbacks(activity, false);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshView<ScrollView> view) {
        // Pull-up asks for the next page of feedback.
        FensavelFeedbackListActivity.refreshFeedbacks(activity, true);
    }

}
