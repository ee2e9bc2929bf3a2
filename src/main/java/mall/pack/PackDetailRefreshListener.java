/*
 * Pull-to-refresh listener for the pack detail screen, bound to the activity passed in. Pulling
 * down reloads the pack info through MallPackDetailActivity.loadPackInfo, and pulling up does
 * nothing.
 */
package mall.pack;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.mall.pack.MallPackDetailActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * @功能 下拉刷新监听器
 *
 */
public class PackDetailRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {

    public final MallPackDetailActivity activity;

    public PackDetailRefreshListener(MallPackDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        MallPackDetailActivity.loadPackInfo(activity);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // do nothing
    }
}
