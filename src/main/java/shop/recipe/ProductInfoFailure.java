/*
 * On the UI thread, shows the product-info request's failure message as a toast and hides the
 * loading indicator of PetRecipeChooseActivity.
 */
package shop.recipe;

import com.dravodor.mobile.activity.mall.recipe.PetRecipeChooseActivity;

import app.util.UiUtil;

public class ProductInfoFailure implements Runnable {

    public final ProductInfoCallback callback;
    public final String message;

    public ProductInfoFailure(ProductInfoCallback c, String m) {
        callback = c;
        message  = m;
    }

    @Override
    public void run() {
        PetRecipeChooseActivity activity = callback.activity;
        UiUtil.showToast(activity.context, message);
        activity.hideLoading();
    }
}
