/*
 * Parses a shop-detail response on the UI thread. When return_code is 1000, the nested data object
 * yields a node list and the shop info. The shop is stored on the activity, the nodes replace its
 * list, and the activity rebinds its views. Any other code shows return_info as a toast.
 */
package app.shop.callback;

import com.dravodor.mobile.activity.shop.ShopDetailActivity;
import com.dravodor.mobile.bean.NodeDetail;
import com.dravodor.mobile.bean.ShopInfo;

import app.util.JsonUtil;
import app.util.UiUtil;

import java.util.List;

import org.json.JSONObject;

public class ShopDetailResultTask implements Runnable {
    public final ShopDetailCallback callback;
    public final String response;

    public ShopDetailResultTask(ShopDetailCallback callback, String response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        try {
            JSONObject json = new JSONObject(this.response);
            if (json.getInt("return_code") == 1000) {
                JSONObject data = new JSONObject(json.getString("data"));
                List<NodeDetail> details = JsonUtil.parseList(data.getString("detail_list"), new NodeDetail());
                this.callback.activity.shop = JsonUtil.parseObject(data.getString("shop_info"), new ShopInfo());
                // A null node list leaves the previous nodes in place; only a parsed list replaces
                // them.
                if (details != null) {
                    this.callback.activity.nodes.clear();
                    this.callback.activity.nodes.addAll(details);
                }
                ShopDetailActivity.invokeBindData(this.callback.activity);
            } else {
                UiUtil.showToast(this.callback.activity.context, json.getString("return_info"));
            }
        } catch (Exception e) {
        }
        // This sits outside the try, so the refresh indicator stops even when parsing throws.
        this.callback.activity.scrollWrap.onRefreshComplete();
    }
}
