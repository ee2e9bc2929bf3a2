/*
 * Parses the bargain-list response on the UI thread. It replaces the activity's items, refreshes
 * the adapter and builds the title from the server's date.
 */
package app.mall.callback;

import com.dravodor.mobile.bean.ProductBargainItem;

import java.util.List;

import org.json.JSONObject;

import app.util.JsonUtil;

public class BargainListLoadTask implements Runnable {

    public final BargainListCallback callback;
    public final String json;

    public BargainListLoadTask(BargainListCallback cb, String j) {
        callback = cb;
        json = j;
    }

    @Override
    public void run() {
        try {
            JSONObject obj = new JSONObject(json);
            if (obj.getInt("return_code") == 1000) {
                obj = new JSONObject(obj.getString("data"));
                List<ProductBargainItem> items = JsonUtil.parseList(obj.getString("bargain_list"), new ProductBargainItem());
                // An empty bargain_list keeps the items already shown instead of clearing the
                // list.
                if (items.size() > 0) {
                    callback.activity.bargainItems.clear();
                    callback.activity.bargainItems.addAll(items);
                }
                callback.activity.adapter.notifyDataSetChanged();
                callback.activity.titleView.setText(obj.getString("today_date") + "特价商品");
            }
        } catch (Exception ex) {
        }
        // Runs after every path above, including a non-1000 code or a swallowed parse exception,
        // so the refresh indicator stops.
        callback.activity.scrollView.onRefreshComplete();
    }
}
