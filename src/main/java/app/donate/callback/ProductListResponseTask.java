/*
 * Parses the product_list reply and swaps it into the activity's products list. The
 * pull-to-refresh is ended on every path.
 */
package app.donate.callback;

import com.dravodor.mobile.bean.DonateProduct;

import java.util.List;

import org.json.JSONObject;

import app.util.JsonUtil;
import app.util.UiUtil;

public class ProductListResponseTask implements Runnable{
    public final ProductListCallback owner;
    public final String json;
    public ProductListResponseTask(ProductListCallback owner, String json){
        this.owner = owner;
        this.json = json;
    }
    @Override
    public void run() {
        try {
            JSONObject obj = new JSONObject(json);
            if(obj.getInt("return_code")==1000){
                JSONObject data = new JSONObject(obj.getString("data"));
                List<DonateProduct> products = JsonUtil.parseList(data.getString("product_list"),
                        new DonateProduct());
                // A non-empty result replaces the list in place with clear then addAll. Example:
                // with 10 rows shown, a reply of 3 leaves those 3, while a reply of 0 keeps the
                // 10.
                if(products.size()>0){
                    owner.activity.products.clear();
                    owner.activity.products.addAll(products);
                    owner.activity.adapter.notifyDataSetChanged();
                }
            }else{
                UiUtil.showToast(owner.activity.context, obj.getString("return_info"));
            }
        } catch (Exception e) {	}
        // Runs after both branches and after any caught exception.
        owner.activity.scrollWrap.onRefreshComplete();
    }
}
