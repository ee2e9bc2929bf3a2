package app.home;

import android.view.View;

import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.Order;

import app.util.JsonUtil;
import app.util.UiUtil;

import java.util.List;

import org.json.JSONObject;

public class OrderListUpdater implements Runnable {
    public final OrderListCallback listener;
    public final String response;

    public OrderListUpdater(OrderListCallback l, String res) {
            listener =l;
            response = res;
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
                    listener.fragment.orders.addAll(orders);
                    listener.fragment.lastId = orders.get(orders.size() - 1).getOid();
                    listener.fragment.adapter.notifyDataSetChanged();
                    listener.fragment.emptyView.setVisibility(View.GONE);
                    listener.fragment.listView.setVisibility(View.VISIBLE);
                } else {
                    if (listener.fragment.orders.size() == 0) {
                        listener.fragment.emptyView.setVisibility(View.VISIBLE);
                        listener.fragment.listView.setVisibility(View.GONE);
                        listener.fragment.emptyView.setEmptyIconAndText(R.drawable.icon_empty_list, "暂无相关订单");
                    } else {
                        UiUtil.showToastResource(listener.fragment.activity, R.string.no_more_data);
                    }
                }
            } else {
                UiUtil.showToast(listener.fragment.activity, json.getString("return_info"));
            }
        } catch (Exception e) {

        }
        listener.fragment.refreshView.onRefreshComplete();
    }
}
