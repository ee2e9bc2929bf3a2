/*
 * Handles the refund-info response on the UI thread. A return_code of 1000 parses the nested
 * foster_order into the activity and fills the screen from it. Any other code shows the server's
 * return_info.
 */
package app.foster.task;

import app.util.JsonUtil;
import app.util.UiUtil;

import com.dravodor.mobile.activity.service.foster.FosterOrderRefundActivity;
import com.dravodor.mobile.bean.FosterOrder;

import org.json.JSONObject;

/**
 * Loads the order shown on the refund screen.
 */
public class RefundInfoTask implements Runnable {
	public final RefundInfoCallback callback;
	public final String result;

	public RefundInfoTask(RefundInfoCallback callback, String result) {
		this.callback = callback;
		this.result = result;
	}

	@Override
	public void run() {
		try {
			JSONObject map = new JSONObject(result);
			if (map.getInt("return_code") == 1000) {
				// The data field holds JSON as a string, so it is parsed a second time before
				// foster_order is read.
				JSONObject data = new JSONObject(map.getString("data"));
				callback.activity.order = JsonUtil.parseObject(data.getString("foster_order"), new FosterOrder());
				// fillInfoFrom reads activity.order, so order must be assigned before it.
				FosterOrderRefundActivity.fillInfoFrom(callback.activity);
			} else {
				UiUtil.showToast(callback.activity.context, map.getString("return_info"));
			}
		} catch (Exception e) {

		}
		// Always runs, even after a parse failure.
		callback.activity.hideLoading();
	}
}
