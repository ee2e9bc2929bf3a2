/*
 * UI-thread task that parses the collect-toggle reply from ProductCollectCallback.onSuccess. A
 * return_code of 1000 flips the detail screen's isCollected flag and redraws the icon, and any
 * other code toasts return_info.
 */
package app.mall.callback;

import com.dravodor.mobile.activity.mall.ProductDetailActivity;

import app.util.UiUtil;

import org.json.JSONObject;

/**
 * @功能 处理切换状态返回结果
 *
 */
public class ProductCollectResult implements Runnable {

    public final ProductCollectCallback owner;

    /**
     * Raw reply body, expected to be a JSON object with an integer return_code and, when the code
     * is not 1000, a return_info string.
     */
    public final String json;

    public ProductCollectResult(ProductCollectCallback owner, String json) {
        this.owner = owner;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONObject resultObj = new JSONObject(json);
            // Only code 1000 flips the local toggled flag, so the view changes only after the
            // server accepts the switch.
            if (resultObj.getInt("return_code") == 1000) {
                owner.activity.isCollected = !owner.activity.isCollected;
                ProductDetailActivity.callUpdateCollectIcon(owner.activity);
            } else {
                // If return_info is absent, getString throws and the empty catch swallows it, so
                // no message is shown and isCollected stays as it was.
                UiUtil.showToast(owner.activity.context, resultObj.getString("return_info"));
            }
        } catch (Exception e) {
            // do nothing
        }

        // Always runs, including after a parse error, so the refresh spinner never stays stuck.
        owner.activity.scrollView.onRefreshComplete();
    }
}
