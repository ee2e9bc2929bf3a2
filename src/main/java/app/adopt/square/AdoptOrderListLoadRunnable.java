/*
 * Loads the order-list response into the order-list activity on the UI thread and switches to an
 * empty view when no orders come back. Every path, including a swallowed exception, ends the
 * pull-to-refresh and hides loading.
 */
package app.adopt.square;

import android.view.View;

import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.OrderPet;

import java.util.List;

import org.json.JSONObject;

import app.util.JsonUtil;
import app.util.UiUtil;

public class AdoptOrderListLoadRunnable implements Runnable {

	private final AdoptOrderListRequestCallback callback;

	private final String json;

	public AdoptOrderListLoadRunnable(AdoptOrderListRequestCallback callback, String json) {
		this.callback = callback;
		this.json = json;
	}

	@Override
	public void run() {

		try {

			JSONObject jso = new JSONObject(json);
			if (jso.getInt("return_code") == 1000) {
				JSONObject data = new JSONObject(jso.getString("data"));
				List<OrderPet> obs = JsonUtil.parseList(data.getString("order_list"), new OrderPet());
				// An empty result hides the list and shows the empty view, but it leaves the
				// orders collection as it was.
				if (obs.size() == 0) {
					callback.activity.orderList.setVisibility(View.GONE);
					callback.activity.emptyView.setVisibility(View.VISIBLE);
					callback.activity.emptyView.setEmptyIconAndText(R.drawable.icon_empty_list, "您还有没有领养猫咪~");
				} else {
					// Clear then addAll replaces the contents of the list the adapter reads, so
					// notifyDataSetChanged redraws exactly the new set.
					callback.activity.orders.clear();
					callback.activity.orders.addAll(obs);
					callback.activity.orderAdapter.notifyDataSetChanged();
				}
			} else {
				UiUtil.showToast(callback.activity.context, jso.getString("return_info"));
			}

		} catch (Exception e) {
		}

		// This step runs after the try, so a swallowed parse error still ends the refresh and the
		// loading.
		callback.activity.scrollView.onRefreshComplete();
		callback.activity.hideLoading();

	}

}
