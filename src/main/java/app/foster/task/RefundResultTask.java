/*
 * Applies a refund response on the main thread. For return_code 1000 it toasts, sets RESULT_OK and
 * finishes; any other code toasts return_info.
 */
package app.foster.task;

import android.app.Activity;

import app.util.UiUtil;

import org.json.JSONObject;

public class RefundResultTask implements Runnable {
	public final RefundOrderCallback callback;
	public final String result;

	public RefundResultTask(RefundOrderCallback callback, String result) {
		this.callback = callback;
		this.result = result;
	}

	@Override
	public void run() {
		try {
			JSONObject map = new JSONObject(result);
			if (map.getInt("return_code") == 1000) {
				UiUtil.showToast(callback.activity.context, "退款操作成功");
				// The caller sees success.
				callback.activity.setResult(Activity.RESULT_OK);
				callback.activity.finish();
			} else {
				UiUtil.showToast(callback.activity.context, map.getString("return_info"));
			}
		} catch (Exception e) {
		}
		// Placed after the try, so loading hides on every path, including after finish() and after
		// a parse error.
		callback.activity.hideLoading();
	}
}
