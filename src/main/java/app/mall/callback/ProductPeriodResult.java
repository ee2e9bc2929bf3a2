/*
 * Parses the period response on the UI thread. When return_code is 1000, it writes period_id into
 * the activity's productInfo. It then calls callApplyOptionSelection with the callback's option
 * and count, so the new period is already stored when that call runs. Any other code shows
 * return_info.
 */
package app.mall.callback;

import com.dravodor.mobile.activity.mall.ProductDetailActivity;

import app.util.UiUtil;

import org.json.JSONObject;

/**
 * @功能 获取期号结果处理
 *
 */
public class ProductPeriodResult implements Runnable {

    public final ProductPeriodCallback owner;

    public final String json;

    public ProductPeriodResult(ProductPeriodCallback owner, String json) {
        this.owner = owner;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONObject obj = new JSONObject(json);
            if (obj.getInt("return_code") == 1000) {
                // The data field holds JSON as a string, so it is parsed a second time.
                JSONObject dataObj = new JSONObject(obj.getString("data"));
                owner.activity.productInfo.setPeriod_id(dataObj.getInt("period_id"));
                ProductDetailActivity.callApplyOptionSelection(owner.activity, owner.option, owner.count, null, true);
            } else {
                UiUtil.showToast(owner.activity.context, obj.getString("return_info"));
            }
        } catch (Exception e) {
            // do nothing
        }
        // Runs after success, failure and parse errors alike, so the refresh indicator always
        // stops.
        owner.activity.scrollView.onRefreshComplete();
    }

}
