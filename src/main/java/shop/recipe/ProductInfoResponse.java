/*
 * Stores the product_info object from a successful response on PetRecipeChooseActivity, on the UI
 * thread; it draws nothing itself. Other codes show return_info as a toast, parse errors are
 * swallowed, and loading is hidden on every path.
 */
package shop.recipe;

import com.dravodor.mobile.activity.mall.recipe.PetRecipeChooseActivity;
import com.dravodor.mobile.bean.ProductInfo;

import app.util.JsonUtil;
import app.util.UiUtil;

import org.json.JSONObject;

public class ProductInfoResponse implements Runnable {

    public final ProductInfoCallback callback;
    public final String body;

    public ProductInfoResponse(ProductInfoCallback c, String b) {
        callback = c;
        body     = b;
    }

    @Override
    public void run() {
        PetRecipeChooseActivity activity = callback.activity;
        try {
            JSONObject json = new JSONObject(body);
            int     code    = json.getInt("return_code");
            if (code == 1000) {
                JSONObject  data    = new JSONObject(json.getString("data"));
                // If getString or parsing throws, the assignment is skipped and the earlier
                // productInfo stays.
                activity.productInfo = JsonUtil.parseObject(data.getString("product_info"), new ProductInfo());
            } else {
                UiUtil.showToast(activity.context, json.getString("return_info"));
            }
        } catch (Exception ex) {
        }
        activity.hideLoading();
    }
}
