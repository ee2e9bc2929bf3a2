/*
 * Applies a shop-list response on the UI thread. With return_code 1000, the parsed shop_list and
 * the current list together pick one of three outcomes: replace the list, show the empty view, or
 * show a no-more-data toast.
 */
package app.shop.callback;

import android.view.View;

import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.ShopInfo;

import app.util.UiUtil;
import app.util.JsonUtil;

import java.util.List;

import org.json.JSONObject;

public class ShopListResultTask implements Runnable {
    public final ShopListCallback callback;
    public final String response;

    public ShopListResultTask(ShopListCallback callback, String response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        try {
            JSONObject json = new JSONObject(this.response);
            if (json.getInt("return_code") == 1000) {
                JSONObject data = new JSONObject(json.getString("data"));
                List<ShopInfo> shops = JsonUtil.parseList(data.getString("shop_list"), new ShopInfo());
                // A non-empty result replaces the whole list rather than appending to it, then the
                // adapter is refreshed.
                if (shops.size() > 0) {
                    this.callback.activity.shops.clear();
                    this.callback.activity.shops.addAll(shops);
                    this.callback.activity.shopAdapter.notifyDataSetChanged();
                } else if (this.callback.activity.shops.size() == 0) {
                    this.callback.activity.emptyView.setVisibility(View.VISIBLE);
                    this.callback.activity.listView.setVisibility(View.GONE);
                    this.callback.activity.emptyView.setEmptyIconAndText(R.drawable.icon_empty_list, "您选择的城市暂时没有线下领养店");
                } else {
                    UiUtil.showToastResource(this.callback.activity.context, R.string.no_more_data);
                }
            } else {
                UiUtil.showToast(this.callback.activity.context, json.getString("return_info"));
            }
        } catch (Exception e) {
        }
        // This is always reached, so the list's refresh state ends even when parsing throws.
        this.callback.activity.listView.onRefreshComplete();
    }
}
