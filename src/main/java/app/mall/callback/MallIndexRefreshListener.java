/*
 * On pull-to-refresh, asks the activity to reload its home data through the static reloadIndex;
 * the view argument of the gesture is ignored.
 */
package app.mall.callback;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.mall.MallIndexActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Reloads mall index data on pull down.
 */
public class MallIndexRefreshListener implements PullToRefreshBase.OnRefreshListener<ScrollView> {

    public final MallIndexActivity activity;

    public MallIndexRefreshListener(MallIndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ScrollView> view) {
        MallIndexActivity.reloadIndex(activity);
    }
}
