/*
 * Fills the pack detail screen from the response on the UI thread. When return_code is 1000, it
 * parses the data string into the product list, product info, pack info and the is_has_buy flag.
 * It stores them on the activity, refreshes the product list and calls showPackInfo. Any other
 * code shows return_info.
 */
package mall.pack;

import com.dravodor.mobile.activity.mall.pack.MallPackDetailActivity;
import com.dravodor.mobile.bean.MallPack;
import com.dravodor.mobile.bean.MallPackProduct;
import com.dravodor.mobile.bean.ProductInfo;

import app.util.JsonUtil;
import app.util.UiUtil;

import java.util.List;

import org.json.JSONObject;

/**
 * @功能 加载大礼包详情任务
 *
 */
public class PackDetailLoadTask implements Runnable {

    public final PackDetailCallback owner;

    public final String json;

    public PackDetailLoadTask(PackDetailCallback owner, String json) {
        this.owner = owner;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONObject obj = new JSONObject(json);
            if (obj.getInt("return_code") == 1000) {
                // The data field arrives as a JSON string, so it is parsed a second time.
                JSONObject dataObj = new JSONObject(obj.getString("data"));
                List<MallPackProduct> products = JsonUtil.parseList(dataObj.getString("product_list"),
                        new MallPackProduct());
                owner.activity.product = JsonUtil.parseObject(dataObj.getString("product_info"),
                        new ProductInfo());
                owner.activity.pack = JsonUtil.parseObject(dataObj.getString("pack_info"), new MallPack());
                // is_has_buy is stored as-is in packType.
                owner.activity.packType = dataObj.getInt("is_has_buy");

                // The list is cleared and refilled in place, so a refresh replaces rows instead of
                // appending. The adapter is notified afterwards.
                owner.activity.products.clear();
                owner.activity.products.addAll(products);
                owner.activity.productAdapter.notifyDataSetChanged();
                // 刷新大礼包信息
                MallPackDetailActivity.showPackInfo(owner.activity);
            } else {
                UiUtil.showToast(owner.activity.context, obj.getString("return_info"));
            }
        } catch (Exception e) {
            // do nothing
        }
        // Runs on every path, including a parse exception, so the pull-to-refresh always
        // completes.
        owner.activity.scrollWrap.onRefreshComplete();
    }
}
