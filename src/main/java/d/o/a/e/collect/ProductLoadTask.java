/*
 * UI-thread task that parses one product page reply and merges it into ProductCollectFragment.
 */
package d.o.a.e.collect;

import com.dravodor.mobile.bean.ProductInfo;

import app.util.JsonUtil;
import app.util.UiUtil;

import java.util.List;

import org.json.JSONObject;

public class ProductLoadTask implements Runnable {

    public final ProductRequestCallback callback;
    public final String response;

    public ProductLoadTask(ProductRequestCallback callback, String response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        try {
            JSONObject json = new JSONObject(response);
            int code = json.getInt("return_code");
            // Only code 1000 loads data, and any other code shows return_info as a toast and
            // leaves the list alone.
            if (code == 1000) {
                JSONObject data = new JSONObject(json.getString("data"));

                List<ProductInfo> list = JsonUtil.parseList(data.getString("node_list"), new ProductInfo());
                if (list.size() > 0) {
                    callback.fragment.items.addAll(list);
                    // The cursor moves to the last product's pid. For example, pids 40, 33 and 21
                    // make the next pull up send last_id 21, while an empty page keeps the old
                    // cursor.
                    callback.fragment.lastId = callback.fragment.items.get(callback.fragment.items.size() - 1).getPid();
                }
                callback.fragment.adapter.notifyDataSetChanged();
            } else {
                String message = json.getString("return_info");
                UiUtil.showToast(callback.fragment.context, message);
            }
        } catch (Exception e) {
        }
        // Reached on every path, including after caught exceptions, so the pull indicator always
        // stops.
        callback.fragment.scrollView.onRefreshComplete();
    }
}
