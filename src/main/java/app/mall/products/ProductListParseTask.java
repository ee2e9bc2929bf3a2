/*
 * Parses the product list reply and appends the products to the list held by owner.activity, then
 * shows the list view and refreshes its adapter. Only return_code 1000 changes the data. The
 * refresh indicator is closed on every path. Because it touches views, it has to run on the UI
 * thread.
 */
package app.mall.products;

import android.view.View;

import com.dravodor.mobile.bean.ProductInfo;

import app.util.JsonUtil;

import java.util.List;

import org.json.JSONObject;

/**
 * 解析商品数据
 */
public class ProductListParseTask implements Runnable {

    public final MallCallback owner;
    public final String json;

    public ProductListParseTask(MallCallback owner, String json) {
        this.owner = owner;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONObject result = new JSONObject(json);

            int returnCode = result.getInt("return_code");
            if (returnCode == 1000) {
                JSONObject data = new JSONObject(result.getString("data"));

                List<ProductInfo> productInfos = JsonUtil.parseList(data.getString("product_list"), new ProductInfo());

                // An empty page leaves lastId unchanged, so the previous value still holds after a
                // response that has no products.
                if (productInfos.size() > 0) {
                    owner.activity.products.addAll(productInfos);
                    // lastId comes from the last element of the whole list, which after addAll is
                    // the newest product. For example, 20 old items plus 10 new ones give index
                    // 29.
                    owner.activity.lastId = owner.activity.products.get(owner.activity.products.size() - 1).getWeight();
                }
                owner.activity.productListView.setVisibility(View.VISIBLE);
                owner.activity.productAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
        }
        // This sits outside the try, so the pull-to-refresh ends after success, after a non-1000
        // code and after a swallowed parse exception.
        owner.activity.refreshScrollView.onRefreshComplete();
    }
}
