/*
 * Pull-to-refresh listener for the detail scroll view: pulling down calls requestDetail to fetch
 * the consult again, and pulling up has no action.
 */
package app.consult.ui;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.consult.ConsultDetailActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 刷新监听
 */
public class ConsultDetailScrollListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {
    public final ConsultDetailActivity activity;

    public ConsultDetailScrollListener(ConsultDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // Each pull down sends a new request; repeated pulls are not merged here.
        ConsultDetailActivity.requestDetail(activity);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {

    }
}
