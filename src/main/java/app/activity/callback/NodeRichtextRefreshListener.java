package app.activity.callback;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.common.NodeRichtextActivity;

import lib.pulltorefresh.PullToRefreshView;

/**
 * @desc 下拉刷新监听器
 */
public class NodeRichtextRefreshListener implements PullToRefreshView.PullDownListener<ScrollView> {

	public final NodeRichtextActivity activity;

	public NodeRichtextRefreshListener(NodeRichtextActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh(PullToRefreshView<ScrollView> view) {
		// A pull-down reloads the whole rich text list.
		NodeRichtextActivity.invokeLoad(activity);
	}

}
