package app.fensavel.callback;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.fensavel.FensavelFeedbackListActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * @desc 毛孩子反馈上下拉刷新刷新监听器
 */
public class FeedbackPullListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {

    public final FensavelFeedbackListActivity activity;

    public FeedbackPullListener(FensavelFeedbackListActivity activity) {
        this.activity = activity;
    }

    /**
     * 下拉刷新时候触发
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> view) {
        // Pull-down passes true to refreshFeedbacks, while pull-up passes false so the activity
        // can load the next page instead of reloading.
        FensavelFeedbackListActivity.refreshFeedbacks(activity, true);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> view) {
        // Pull-up asks for the next page of feedback.
        FensavelFeedbackListActivity.refreshFeedbacks(activity, false);
    }

}
