/*
 * Appends one page of product_list entries to the activity's products on the UI thread, records
 * the weight of the last product as lastId, sets list visibility from the total count and ends the
 * pull-to-refresh.
 */
package app.discount.coupon;

import android.view.View;

import com.dravodor.mobile.bean.ProductInfo;

import app.util.JsonUtil;

import java.util.List;

import org.json.JSONObject;

public class CouponProductResponseTask implements Runnable {

    public final CouponProductCallback callback;
    public final String body;

    public CouponProductResponseTask(CouponProductCallback callback, String body) {
        this.callback = callback;
        this.body = body;
    }

    @Override
    public void run() {
        try {
            JSONObject res = new JSONObject(body);
            // A return_code other than 1000 shows no toast here, unlike the other response tasks;
            // it only ends the refresh below.
            if (res.getInt("return_code") == 1000) {
                JSONObject data = new JSONObject(res.getString("data"));
                // 产品列表
                List<ProductInfo> list =
                        JsonUtil.parseList(data.getString("product_list"), new ProductInfo());
                if (list.size() > 0) {
                    callback.activity.products.addAll(list);
                    // 记录最后一项的 weight
                    callback.activity.lastId =
                            callback.activity.products.get(
                                    callback.activity.products.size() - 1).getWeight();
                }
                // Visibility follows the accumulated products, not this page: an empty second page
                // keeps the list visible when earlier pages loaded.
                if (callback.activity.products.size() == 0) {
                    callback.activity.listView.setVisibility(View.GONE);
                } else {
                    callback.activity.listView.setVisibility(View.VISIBLE);
                }
                callback.activity.adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            // Ignored
        }
        callback.activity.scrollView.onRefreshComplete();
    }
}
