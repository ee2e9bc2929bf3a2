/*
 * Parses one page of products on the UI thread, appends it to the activity's list and moves lastId
 * forward. It then chooses between the list and the empty-search view and redraws. The refresh
 * indicator is completed at the end in every case, including a swallowed exception.
 */
package app.mall.callback;

import android.view.View;

import com.dravodor.mobile.bean.ProductInfo;

import app.util.JsonUtil;

import java.util.List;

import org.json.JSONObject;

/**
 * Processes product-list JSON on the UI thread.
 */
public class MallProductListParseTask implements Runnable {

    public final MallProductListCallback owner;
    public final String json;

    public MallProductListParseTask(MallProductListCallback owner, String json) {
        this.owner = owner;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONObject res = new JSONObject(json);
            if (res.getInt("return_code") == 1000) {
                JSONObject resultObj = new JSONObject(res.getString("data"));
                List<ProductInfo> products = JsonUtil.parseList(resultObj.getString("product_list"),
                        new ProductInfo());
                if (products.size() > 0) {
                    owner.activity.products.addAll(products);
                    // lastId takes the weight of the product that is now last; an empty page
                    // leaves it unchanged.
                    owner.activity.lastId = owner.activity.products.get(owner.activity.products.size() - 1)
                            .getWeight();
                }

                // The empty-search view appears only when no products are held and a keyword is
                // set. Browsing a category with no keyword and no products still shows the list
                // view.
                if ((owner.activity.products.size() == 0) && !owner.activity.keyword.equals("")) {
                    owner.activity.productListView.setVisibility(View.GONE);
                    owner.activity.searchEmptyView.setVisibility(View.VISIBLE);
                } else {
                    owner.activity.productListView.setVisibility(View.VISIBLE);
                    owner.activity.searchEmptyView.setVisibility(View.GONE);
                }

                owner.activity.productAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            // ignore
        }

        owner.activity.refreshScrollView.onRefreshComplete();
    }
}
