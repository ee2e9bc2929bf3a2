/*
 * Moves the outcome of the recipe-order request onto the UI thread. A failure message goes to
 * RecipeOrderFailure and a response body to RecipeOrderResponse, both reaching
 * PetRecipeMakeActivity through this callback.
 */
package shop.recipe;

import com.dravodor.mobile.activity.mall.recipe.PetRecipeMakeActivity;

import app.api.ResultCallback;

public class RecipeOrderCallback implements ResultCallback<String> {

    public final PetRecipeMakeActivity activity;

    public RecipeOrderCallback(PetRecipeMakeActivity a) {
        activity = a;
    }

    @Override
    public void onFailure(String ecode, String emsg) {
        activity.runOnUiThread(new RecipeOrderFailure(this, emsg));
    }

    @Override
    public void onSuccess(String body) {
        activity.runOnUiThread(new RecipeOrderResponse(this, body));
    }
}
