/*
 * Pull-to-refresh listener for the community QR screen's scroll view. Both the pull-up and
 * pull-down handlers are empty, so neither gesture reloads anything here.
 */
package team.propage.listeners;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.team.propapge.CommunityQrActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class CommunityQrRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {

    public final CommunityQrActivity activity;

    public CommunityQrRefreshListener(CommunityQrActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
    }

}
