/*
 * Reloads the config list when the user pulls down on the config screen. The pull-up handler is
 * empty, so pulling up sends no request.
 */
package app.breeder.listeners;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.breeder.info.BreederConfigActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 刷新
 */
public class ConfigRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {

    public final BreederConfigActivity activity;

    public ConfigRefreshListener(BreederConfigActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> pullToRefreshView) {
        BreederConfigActivity.reload(activity);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> pullToRefreshView) {

    }
}
