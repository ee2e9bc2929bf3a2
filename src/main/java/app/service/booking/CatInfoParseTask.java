/*
 * Parses the category detail reply and fills serviceCat, details and shopInfo on
 * ServiceCatInfoActivity, then asks the activity to bind them to views. A code other than 1000
 * shows return_info as a toast instead. Refresh always completes at the end.
 */
package app.service.booking;

import com.dravodor.mobile.activity.service.ServiceCatInfoActivity;
import com.dravodor.mobile.bean.NodeDetail;
import com.dravodor.mobile.bean.ServiceCat;
import com.dravodor.mobile.bean.ShopInfo;

import app.util.JsonUtil;
import app.util.UiUtil;

import java.util.List;

import org.json.JSONObject;

/**
 * 解析服务分类详情
 */
public class CatInfoParseTask implements Runnable {

    public final CatInfoCallback owner;
    public final String json;

    public CatInfoParseTask(CatInfoCallback owner, String json) {
        this.owner = owner;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONObject result = new JSONObject(json);
            int code = result.getInt("return_code");
            if (code == 1000) {
                // 成功
                JSONObject data = new JSONObject(result.getString("data"));

                owner.activity.serviceCat = JsonUtil.parseObject(data.getString("cat_info"), new ServiceCat());

                List<NodeDetail> details = JsonUtil.parseList(data.getString("detail_list"), new NodeDetail());

                owner.activity.shopInfo = JsonUtil.parseObject(data.getString("shop_info"), new ShopInfo());

                // A null list leaves the previous details untouched. Otherwise the list is cleared
                // and refilled in place, so the activity keeps the same list object.
                if (details != null) {
                    owner.activity.details.clear();
                    owner.activity.details.addAll(details);
                }

                // Binding happens only after all three fields are assigned. A missing key throws
                // earlier and skips binding, but fields already assigned keep their new values.
                ServiceCatInfoActivity.invokeBindData(owner.activity);
            } else {
                // 失败
                String message = result.getString("return_info");
                UiUtil.showToast(owner.activity.context, message);
            }
        } catch (Exception e) {
        }
        // Outside the try, so the refresh ends after success, after an error code, and after a
        // swallowed exception.
        owner.activity.refreshScrollView.onRefreshComplete();
    }
}
