/*
 * Runs on the UI thread with the body of a successful product-list response. When return_code is
 * 1000, it parses data.product_list, appends the products to the activity's list, moves the paging
 * cursor and redraws. Parse errors are swallowed, and the refresh animation is ended in every
 * case.
 */
package team.propage.listeners;

import android.view.View;

import com.dravodor.mobile.bean.ProductInfo;

import app.util.JsonUtil;

import java.util.List;

import org.json.JSONObject;

/**
 * 商品列表加载展示任务
 */
public class PropageProductLoadTask implements Runnable {

    public final PropageRequestCallback callback;
    public final String json;

    public PropageProductLoadTask(PropageRequestCallback callback, String json) {
        this.callback = callback;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONObject object = new JSONObject(json);
            if (object.getInt("return_code") == 1000) {
                JSONObject data = new JSONObject(object.getString("data"));
                List<ProductInfo> list = JsonUtil.parseList(data.getString("product_list"), new ProductInfo());
                // An empty page leaves lastId unchanged, so the next pull-up asks from the same
                // cursor.
                if (list.size() > 0) {
                    callback.activity.products.addAll(list);
                    // The cursor is the weight of the last product in the whole list, not its pid;
                    // PropageRefreshListener resets it to 0 on pull-down.
                    callback.activity.lastId = callback.activity.products.get(callback.activity.products.size() - 1).getWeight();
                }
                callback.activity.listView.setVisibility(View.VISIBLE);
                callback.activity.adapter.notifyDataSetChanged();
            }
        } catch (Exception ignored) {
        }
        // This sits outside the try, so the indicator stops even when return_code is not 1000 or
        // parsing throws.
        callback.activity.refreshScrollView.onRefreshComplete();
    }
}
