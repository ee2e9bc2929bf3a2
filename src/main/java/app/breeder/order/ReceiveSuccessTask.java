/*
 * Applies the server's answer to a receive-date save on the UI thread. On return_code 1000, the
 * returned receive_time goes into the current order's pet record, a success toast shows and the
 * detail is redrawn. Otherwise return_info is shown.
 */
package app.breeder.order;

import com.dravodor.mobile.activity.breeder.order.BreederOrderDetailActivity;

import app.util.UiUtil;

import org.json.JSONObject;

// Runnable that applies the receive time returned by the server (thread: UI)
public class ReceiveSuccessTask implements Runnable {

	public final ReceiveResponseHandler handler;
	public final String json;

	public ReceiveSuccessTask(ReceiveResponseHandler handler, String json) {
		this.handler = handler;
		this.json = json;
	}

	@Override
	public void run() {
		try {
			JSONObject obj = new JSONObject(json);
			if (obj.getInt("return_code") == 1000) {
				JSONObject data = new JSONObject(obj.getString("data"));
				// The stored value is the server's receive_time, not the picked date, and
				// activity.order must already be loaded.
				handler.activity.order.getOrder_pet().setReceive_time(data.getInt("receive_time"));
				UiUtil.showToast(handler.activity.context, "设置成功");
				BreederOrderDetailActivity.showOrder(handler.activity);
			} else {
				UiUtil.showToast(handler.activity.context, obj.getString("return_info"));
			}
		} catch (Exception e) {
		}
		// Both indicators are cleared after the try block, whatever happened inside it.
		handler.activity.refreshLayout.onRefreshComplete();
		handler.activity.hideLoading();
	}
}
