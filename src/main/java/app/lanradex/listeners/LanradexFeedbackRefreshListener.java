/*
 * Maps the feedback screen's pull gestures onto LanradexFeedbackListActivity.reloadFeedback.
 * Pull-down passes true and pull-up passes false, the same split the other list screens use with
 * their own reload methods.
 */
package app.lanradex.listeners;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.lanradex.LanradexFeedbackListActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class LanradexFeedbackRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {
    public final LanradexFeedbackListActivity activity;

    public LanradexFeedbackRefreshListener(LanradexFeedbackListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        LanradexFeedbackListActivity.reloadFeedback(activity, false);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        LanradexFeedbackListActivity.reloadFeedback(activity, true);
    }
}
