/*
 * Moves the outcome of the product-info request onto the UI thread. A failure message goes to
 * ProductInfoFailure and a response body to ProductInfoResponse, each reaching
 * PetRecipeChooseActivity through this callback.
 */
package shop.recipe;

import com.dravodor.mobile.activity.mall.recipe.PetRecipeChooseActivity;

import app.api.ResultCallback;

public class ProductInfoCallback implements ResultCallback<String> {

    public final PetRecipeChooseActivity activity;

    public ProductInfoCallback(PetRecipeChooseActivity a) {
        activity = a;
    }

    @Override
    public void onFailure(String ecode, String emsg) {
        activity.runOnUiThread(new ProductInfoFailure(this, emsg));
    }

    @Override
    public void onSuccess(String body) {
        activity.runOnUiThread(new ProductInfoResponse(this, body));
    }
}
