/*
 * Reloads the rich-text nodes through NodeRichtextActivity.reload whenever the pull-to-refresh
 * scroll view is pulled; it reacts only to the single refresh gesture of OnRefreshListener.
 */
package app.activity.callback;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.common.NodeRichtextActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * @desc 下拉刷新监听器
 */
public class NodeRichtextRefreshListener implements PullToRefreshBase.OnRefreshListener<ScrollView> {

	public final NodeRichtextActivity activity;

	public NodeRichtextRefreshListener(NodeRichtextActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ScrollView> view) {
		NodeRichtextActivity.reload(activity);
	}

}
