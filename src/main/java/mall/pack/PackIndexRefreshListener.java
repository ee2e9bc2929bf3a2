/*
 * Pull-to-refresh listener for the pack index screen. Pulling down empties the pack list,
 * refreshes the adapter, then reloads through MallPackIndexActivity.loadPackIndex. Pulling up does
 * nothing.
 */
package mall.pack;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.mall.pack.MallPackIndexActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * @功能 下拉刷新监听器
 *
 */
public class PackIndexRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {

    public final MallPackIndexActivity activity;

    public PackIndexRefreshListener(MallPackIndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // 清空列表
        activity.packs.clear();
        // The adapter is notified right after the clear, so stale rows disappear before the
        // request goes out.
        activity.packAdapter.notifyDataSetChanged();
        MallPackIndexActivity.loadPackIndex(activity);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // do nothing
    }
}
