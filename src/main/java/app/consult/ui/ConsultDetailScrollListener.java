package app.consult.ui;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.consult.ConsultDetailActivity;

import pulltorefresh.PullToRefreshView;

/**
 * 刷新监听
 */
public class ConsultDetailScrollListener implements PullToRefreshView.OnRefreshListener<ScrollView> {
    public final ConsultDetailActivity activity;

    public ConsultDetailScrollListener(ConsultDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Pulling down reloads the detail. Pulling up does nothing, so the refresh indicator is not
     * cleared here.
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshView<ScrollView> refreshView) {
        ConsultDetailActivity.loadDetail(activity);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshView<ScrollView> refreshView) {

    }
}
