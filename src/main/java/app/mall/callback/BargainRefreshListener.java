/*
 * Lets the pull-to-refresh scroll view of MallBargainListActivity reload its bargain list. The
 * refresh animation is ended by BargainListLoadTask or BargainListErrorTask, which both call
 * onRefreshComplete on the activity's scroll view.
 */
package app.mall.callback;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.mall.MallBargainListActivity;

/**
 * onPullDownToRefresh reloads the bargain list; onPullUpToRefresh intentionally does nothing.
 */
public class BargainRefreshListener implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2<ScrollView> {

    public final MallBargainListActivity activity;

    public BargainRefreshListener(MallBargainListActivity act) {
        activity = act;
    }

    @Override
    public void onPullDownToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<ScrollView> view) {
        MallBargainListActivity.reloadBargainList(activity);
    }

    @Override
    public void onPullUpToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<ScrollView> view) {

    }
}
