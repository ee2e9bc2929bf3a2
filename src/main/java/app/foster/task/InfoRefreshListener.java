/*
 * A pull-down on the foster detail scroll view reloads the page through
 * FosterInfoActivity.refreshInfo, and only that direction does any work.
 */
package app.foster.task;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.service.foster.FosterInfoActivity;

public class InfoRefreshListener implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2<ScrollView> {

    public final FosterInfoActivity activity;

    public InfoRefreshListener(FosterInfoActivity activity) {
        this.activity = activity;
    }

    /**
     * Pull-up does nothing, so only a pull-down triggers a reload.
     */
    @Override
    public void onPullUpToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<ScrollView> refreshView) {
    }

    @Override
    public void onPullDownToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<ScrollView> refreshView) {
        FosterInfoActivity.refreshInfo(activity);
    }
}
