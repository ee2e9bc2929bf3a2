/*
 * On return_code 1000 it appends the parsed product_list, moves lastId, shows the list view and
 * notifies the adapter. Any other code is ignored without a toast. The scroll view's refresh is
 * completed in every case.
 */
package app.breeder.callback;

import android.view.View;

import com.dravodor.mobile.bean.ProductInfo;

import java.util.List;

import org.json.JSONObject;

import app.util.JsonUtil;

public class BreederProductListResponse implements Runnable {

    public final BreederProductListCallback owner;
    public final String response;

    public BreederProductListResponse(BreederProductListCallback owner, String response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void run() {
        try {
            JSONObject json = new JSONObject(response);
            if (json.getInt("return_code") == 1000) {
                JSONObject data = new JSONObject(json.getString("data"));
                List<ProductInfo> products = JsonUtil.parseList(data.getString("product_list"), new ProductInfo());

                // Products are only appended here. Clearing for a fresh start happens in
                // BreederProductListRefreshListener before a pull-down reload.
                if (products.size() > 0) {
                    owner.activity.products.addAll(products);
                    // LastId takes the weight of the last accumulated product, and an empty page
                    // leaves lastId as it was.
                    owner.activity.lastId = owner.activity.products.get(owner.activity.products.size() - 1).getWeight();
                }

                // The list view is made visible on any return_code 1000 response, even when the
                // page is empty.
                owner.activity.productListView.setVisibility(View.VISIBLE);
                owner.activity.productAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
        }

        owner.activity.scrollView.onRefreshComplete();
    }
}
