/*
 * Parses the detail reply into three activity fields: product, book and org. It then calls
 * bindDetailAndShow to fill the screen. The pull-to-refresh is ended on every path.
 */
package app.donate.callback;

import com.dravodor.mobile.activity.donate.DonateProductDetailActivity;
import com.dravodor.mobile.bean.DonateBook;
import com.dravodor.mobile.bean.DonateOrg;
import com.dravodor.mobile.bean.DonateProduct;

import org.json.JSONObject;

import app.util.JsonUtil;
import app.util.UiUtil;

public class ProductDetailResponseTask implements Runnable{
    public final ProductDetailCallback owner;
    public final String json;
    public ProductDetailResponseTask(ProductDetailCallback owner, String json){
        this.owner = owner;
        this.json = json;
    }
    @Override
    public void run() {
        try {
            JSONObject obj = new JSONObject(json);
            if(obj.getInt("return_code")==1000){
                JSONObject data = new JSONObject(obj.getString("data"));
                // The three fields are assigned in order. If a later key is missing or fails to
                // parse, the fields set before it keep their new values, while the later ones and
                // the bind are skipped. Example: a reply without org_info updates product and
                // book, leaves org as it was, and the screen is not rebound.
                owner.activity.product = JsonUtil.parseObject(data.getString("product_info"),
                        new DonateProduct());
                owner.activity.book = JsonUtil.parseObject(data.getString("book_info"),
                        new DonateBook());
                owner.activity.org = JsonUtil.parseObject(data.getString("org_info"),
                        new DonateOrg());
                DonateProductDetailActivity.bindDetailAndShow(owner.activity);
            }else{
                UiUtil.showToast(owner.activity.context, obj.getString("return_info"));
            }
        } catch (Exception e) {	}
        // Runs after both branches and after any caught exception.
        owner.activity.scrollWrap.onRefreshComplete();
    }
}
