/*
 * Applies an order list response on the UI thread. With return_code 1000 it parses
 * data.order_list. A non-empty page is appended, sets lastId and shows the list; an empty page
 * shows the empty view if no orders are held yet, or a no-more-data toast otherwise. Other codes
 * show return_info as a toast.
 */
package app.home;

import android.view.View;

import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.Order;

import app.util.JsonUtil;
import app.util.UiUtil;

import java.util.List;

import org.json.JSONObject;

public class OrderListUpdater implements Runnable {
    public final OrderListCallback callback;
    public final String response;

    public OrderListUpdater(OrderListCallback callback, String response) {
            this.callback = callback;
            this.response = response;
    }


    @Override
    public void run() {
        try {
            JSONObject json = new JSONObject(response);
            int code = json.getInt("return_code");
            if (code == 1000) {
                JSONObject data = new JSONObject(json.getString("data"));

                List<Order> orders = JsonUtil.parseList(data.getString("order_list"), new Order());
                if (orders.size() > 0) {
                    callback.fragment.orders.addAll(orders);
                    // The last order's oid becomes the cursor: a page ending at oid 812 makes the
                    // next pull-up send last_id=812.
                    callback.fragment.lastId = orders.get(orders.size() - 1).getOid();
                    callback.fragment.adapter.notifyDataSetChanged();
                    callback.fragment.emptyView.setVisibility(View.GONE);
                    callback.fragment.listView.setVisibility(View.VISIBLE);
                } else {
                    // Emptiness is judged on the whole held list, so an empty reply after earlier
                    // pages only shows a toast and keeps the rows visible.
                    if (callback.fragment.orders.size() == 0) {
                        callback.fragment.emptyView.setVisibility(View.VISIBLE);
                        callback.fragment.listView.setVisibility(View.GONE);
                        callback.fragment.emptyView.setEmptyIconAndText(R.drawable.icon_empty_list, "暂无相关订单");
                    } else {
                        UiUtil.showToastResource(callback.fragment.activity, R.string.no_more_data);
                    }
                }
            } else {
                UiUtil.showToast(callback.fragment.activity, json.getString("return_info"));
            }
        } catch (Exception e) {

        }
        // Stopped after success, an error code or a caught exception alike.
        callback.fragment.refreshView.onRefreshComplete();
    }
}
