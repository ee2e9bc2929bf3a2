/*
 * Shows a failed product load's error as a toast on the UI thread and ends the pull-to-refresh
 * state of the index page's scroll view.
 */
package app.donate.callback;

import app.util.UiUtil;

public class LoadProductsErrorTask implements Runnable {
	public final IndexProductListCallback owner;
	public final String error;

	public LoadProductsErrorTask(IndexProductListCallback owner, String error) {
		super();
		this.owner = owner;
		this.error = error;
	}

	@Override
	public void run() {
		UiUtil.showToast(owner.activity.context, error);
		// 刷新结束
		owner.activity.scrollView.onRefreshComplete();
	}
}
