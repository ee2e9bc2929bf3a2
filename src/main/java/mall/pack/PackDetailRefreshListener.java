package mall.pack;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.mall.pack.MallPackDetailActivity;

import lib.pulltorefresh.PullToRefreshView;

/**
 * @功能 下拉刷新监听器
 *
 */
public class PackDetailRefreshListener implements PullToRefreshView.OnRefreshListener<ScrollView> {

    public final MallPackDetailActivity activity;

    public PackDetailRefreshListener(MallPackDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshView<ScrollView> refreshView) {
        // Pulling down reloads the whole pack; pulling up does nothing because the detail page has
        // no further pages.
        MallPackDetailActivity.reloadPackInfo(activity);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshView<ScrollView> refreshView) {
        // do nothing
    }
}
