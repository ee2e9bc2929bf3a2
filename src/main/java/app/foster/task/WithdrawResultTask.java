/*
 * Applies a withdrawal response on the main thread. For return_code 1000 it toasts, opens the
 * withdrawal list screen and closes this one; any other code toasts return_info.
 */
package app.foster.task;

import android.content.Intent;

import app.util.UiUtil;

import com.dravodor.mobile.activity.service.foster.FosterMyWdListActivity;

import org.json.JSONObject;

public class WithdrawResultTask implements Runnable {
	public final WithdrawCallback callback;
	public final String result;

	public WithdrawResultTask(WithdrawCallback callback, String result) {
		this.callback = callback;
		this.result = result;
	}

	@Override
	public void run() {
		try {
			JSONObject map = new JSONObject(result);
			if (map.getInt("return_code") == 1000) {
				UiUtil.showToast(callback.activity.context, "提交成功，所填写金额会在1~2个工作日内打入指定账户");
				callback.activity.startActivity(new Intent(callback.activity.context, FosterMyWdListActivity.class));
				callback.activity.finish();
			} else {
				UiUtil.showToast(callback.activity.context, map.getString("return_info"));
			}
		} catch (Exception e) {
		}
		// Runs after the try, so loading hides on every path, including after a parse error.
		callback.activity.hideLoading();
	}
}
