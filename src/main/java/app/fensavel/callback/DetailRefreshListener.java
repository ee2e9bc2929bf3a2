/*
 * Handles pull-to-refresh on the detail screen. A pull-down reloads through
 * FensavelDetailActivity.reloadDetail, and a pull-up does nothing.
 */
package app.fensavel.callback;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.fensavel.FensavelDetailActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class DetailRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {

    public final FensavelDetailActivity activity;


    public DetailRefreshListener(FensavelDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Empty, so a pull-up starts no request.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> view) {

    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> view) {
        FensavelDetailActivity.reloadDetail(activity);
    }

}
