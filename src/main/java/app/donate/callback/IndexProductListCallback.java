/*
 * Product list callback for the donate home screen that never touches views itself. Both outcomes
 * are wrapped in tasks and passed to runOnUiThread, because Android views may only change on the
 * UI thread.
 */
package app.donate.callback;

import app.api.ResultCallback;

import com.dravodor.mobile.activity.donate.DonateIndexActivity;

/**
 * 首页商品列表信息回调
 */
public class IndexProductListCallback implements ResultCallback<String> {

	public final DonateIndexActivity activity;

	public IndexProductListCallback(DonateIndexActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(String code, String message) {
		activity.runOnUiThread(new LoadProductsErrorTask(this, message));
	}

	@Override
	public void onSuccess(String result) {
		activity.runOnUiThread(new LoadProductsTask(this, result));
	}

}
