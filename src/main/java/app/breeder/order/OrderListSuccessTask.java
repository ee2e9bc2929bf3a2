/*
 * Parses one page of the order list on the UI thread and appends it to the activity's orders. It
 * then either shows the list, hides it, or reports that no more data exists. Any return_code other
 * than 1000 shows return_info instead.
 */
package app.breeder.order;

import android.view.View;

import com.dravodor.mobile.bean.Order;

import app.util.JsonUtil;
import app.util.UiUtil;

import java.util.List;

import org.json.JSONObject;

// Runnable that parses the order-list response (thread: UI)
public class OrderListSuccessTask implements Runnable {

	public final OrderListResponseHandler handler;
	public final String json;

	public OrderListSuccessTask(OrderListResponseHandler handler, String json) {
		this.handler = handler;
		this.json = json;
	}

	@Override
	public void run() {
		try {
			JSONObject obj = new JSONObject(json);
			if (obj.getInt("return_code") == 1000) {
				JSONObject data = new JSONObject(obj.getString("data"));
				List<Order> newOrders = JsonUtil.parseList(data.getString("order_list"), new Order());
				if (newOrders.size() > 0) {
					handler.activity.orders.addAll(newOrders);
					// The next pull-up continues from here: for example, a page whose last order
					// has oid 57 sets lastId to 57.
					handler.activity.lastId = newOrders.get(newOrders.size() - 1).getOid();
					handler.activity.orderAdapter.notifyDataSetChanged();
					handler.activity.orderListView.setVisibility(View.VISIBLE);
				} else {
					// An empty page hides the list only when nothing is loaded, as after a
					// pull-down reset. When earlier pages are present, they stay and a fixed
					// no-more-data toast appears.
					if (handler.activity.orders.size() == 0) {
						handler.activity.orderListView.setVisibility(View.GONE);
					} else {
						UiUtil.showToast(handler.activity.context, "没有更多数据");
					}
				}
			} else {
				UiUtil.showToast(handler.activity.context, obj.getString("return_info"));
			}
		} catch (Exception e) {
		}
		// The refresh indicator stops after the try block, whatever the parse outcome.
		handler.activity.refreshLayout.onRefreshComplete();
	}
}
