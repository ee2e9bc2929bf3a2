/*
 * When the recipe-detail request finishes, either way, this callback puts a Runnable on the
 * activity's UI thread. The Runnable is built from this callback and the message or the body.
 */
package shop.recipe;

import com.dravodor.mobile.activity.mall.recipe.PetRecipeMakeActivity;

import app.api.ResultCallback;

/**
 * Hands recipe-detail results to the UI thread as Runnables.
 */
public class RecipeDetailCallback implements ResultCallback<String> {

    public final PetRecipeMakeActivity activity;

    public RecipeDetailCallback(PetRecipeMakeActivity a) {
        activity = a;
    }

    @Override
    public void onFailure(String ecode, String emsg) {
        // The error code goes no further; only the message is passed to the Runnable run on the UI
        // thread.
        activity.runOnUiThread(new RecipeDetailFailure(this, emsg));
    }

    @Override
    public void onSuccess(String body) {
        activity.runOnUiThread(new RecipeDetailResponse(this, body));
    }
}
