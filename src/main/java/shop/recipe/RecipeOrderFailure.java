/*
 * On the UI thread, shows the recipe-order failure message as a toast and hides the loading
 * indicator of PetRecipeMakeActivity, leaving the activity open.
 */
package shop.recipe;

import com.dravodor.mobile.activity.mall.recipe.PetRecipeMakeActivity;

import app.util.UiUtil;

public class RecipeOrderFailure implements Runnable {

    public final RecipeOrderCallback callback;
    public final String message;

    public RecipeOrderFailure(RecipeOrderCallback c, String m) {
        callback = c;
        message  = m;
    }

    @Override
    public void run() {
        PetRecipeMakeActivity activity = callback.activity;
        UiUtil.showToast(activity.context, message);
        activity.hideLoading();
    }
}
