/*
 * Applies a shop-list response on the UI thread; on a non-1000 return_code it toasts return_info,
 * and it ends the pull-to-refresh in every case.
 */
package app.pet.publish;

import android.view.View;

import app.util.JsonUtil;
import app.util.UiUtil;

import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.ShopInfo;

import java.util.List;

import org.json.JSONObject;

public class ShopListTask implements Runnable {
    public final ShopListCallback owner;
    public final String json;

    public ShopListTask(ShopListCallback owner, String json) {
        this.owner = owner;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONObject response = new JSONObject(json);
            if (response.getInt("return_code") == 1000) {
                JSONObject data = new JSONObject(response.getString("data"));
                List<ShopInfo> shops = JsonUtil.parseList(data.getString("shop_list"), new ShopInfo());
                // There are three outcomes. A non-empty reply replaces the shops and shows the
                // list. An empty reply with no shops loaded hides the list. An empty reply after
                // earlier data keeps the list and toasts no_more_data. For example, after a
                // pull-down clears shops, an empty reply hides the list.
                if (shops.size() > 0) {
                    owner.activity.shops.clear();
                    owner.activity.shops.addAll(shops);
                    owner.activity.shopListView.setVisibility(View.VISIBLE);
                    owner.activity.shopAdapter.notifyDataSetChanged();
                } else if (owner.activity.shops.size() == 0) {
                    owner.activity.shopListView.setVisibility(View.GONE);
                } else {
                    UiUtil.showToastResource(owner.activity.context, R.string.no_more_data);
                }
            } else {
                UiUtil.showToast(owner.activity.context, response.getString("return_info"));
            }
        } catch (Exception ignored) {
        }
        // Sits outside the try block, so the refresh indicator stops after success, a server error
        // or a parse exception.
        owner.activity.refreshScroll.onRefreshComplete();
    }
}
