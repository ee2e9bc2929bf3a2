/*
 * On the UI thread, shows the recipe-detail request's failure message as a toast on
 * PetRecipeMakeActivity, reached through the callback's activity field.
 */
package shop.recipe;

import com.dravodor.mobile.activity.mall.recipe.PetRecipeMakeActivity;

import app.util.UiUtil;

public class RecipeDetailFailure implements Runnable {

    public final RecipeDetailCallback callback;
    public final String message;

    public RecipeDetailFailure(RecipeDetailCallback c, String m) {
        callback = c;
        message  = m;
    }

    @Override
    public void run() {
        PetRecipeMakeActivity activity = callback.activity;
        UiUtil.showToast(activity.context, message);
    }
}
