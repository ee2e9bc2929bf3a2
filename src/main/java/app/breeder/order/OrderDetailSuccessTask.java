/*
 * Parses the order-detail response on the UI thread. When return_code is 1000, the parsed order is
 * stored on the activity and drawn. Any other code shows the server's return_info text.
 */
package app.breeder.order;

import com.dravodor.mobile.activity.breeder.order.BreederOrderDetailActivity;
import com.dravodor.mobile.bean.Order;

import app.util.JsonUtil;
import app.util.UiUtil;

import org.json.JSONObject;

// Runnable that parses the single-order response (thread: UI)
public class OrderDetailSuccessTask implements Runnable {

	public final OrderDetailResponseHandler handler;
	public final String json;

	public OrderDetailSuccessTask(OrderDetailResponseHandler handler, String json) {
		this.handler = handler;
		this.json = json;
	}

	@Override
	public void run() {
		try {
			JSONObject obj = new JSONObject(json);
			if (obj.getInt("return_code") == 1000) {
				// The data value is read as text and parsed again into its own object before the
				// order field is taken.
				JSONObject data = new JSONObject(obj.getString("data"));
				handler.activity.order = JsonUtil.parseObject(data.getString("order"), new Order());
				// activity.order is replaced even when parsing yields null, but showOrder is
				// called only for a non-null order.
				if (handler.activity.order != null) {
					BreederOrderDetailActivity.showOrder(handler.activity);
				}
			} else {
				UiUtil.showToast(handler.activity.context, obj.getString("return_info"));
			}
		} catch (Exception e) {
		}
		// This sits after the try block, so the refresh indicator stops whether parsing succeeded,
		// failed, or the server returned another code.
		handler.activity.refreshLayout.onRefreshComplete();
	}
}
