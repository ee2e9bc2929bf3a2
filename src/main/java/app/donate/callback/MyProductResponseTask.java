/*
 * Parses the product_list reply and swaps it into the activity's products list. The
 * pull-to-refresh is ended whatever the outcome.
 */
package app.donate.callback;

import com.dravodor.mobile.bean.DonateProduct;

import java.util.List;

import org.json.JSONObject;

import app.util.JsonUtil;
import app.util.UiUtil;

public class MyProductResponseTask implements Runnable{
    public final MyProductCallback owner;
    public final String json;
    public MyProductResponseTask(MyProductCallback owner, String json){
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
                // A non-empty result replaces the list in place with clear then addAll, keeping
                // the same list object. Example: with 3 rows shown, a reply of 5 leaves those 5,
                // while a reply of 0 leaves the 3 as they were.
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
