/*
 * Loads the recipe from a successful detail response into PetRecipeMakeActivity on the UI thread
 * and fills the form from it. Other codes show return_info as a toast, and parse errors are
 * swallowed; this handler touches neither loading nor refresh state.
 */
package shop.recipe;

import com.dravodor.mobile.activity.mall.recipe.PetRecipeMakeActivity;
import com.dravodor.mobile.bean.PetRecipe;

import app.util.JsonUtil;
import app.util.UiUtil;

import org.json.JSONObject;

public class RecipeDetailResponse implements Runnable {

    public final RecipeDetailCallback callback;
    public final String body;

    public RecipeDetailResponse(RecipeDetailCallback c, String b) {
        callback = c;
        body     = b;
    }

    @Override
    public void run() {
        PetRecipeMakeActivity activity = callback.activity;
        try {
            JSONObject json = new JSONObject(body);
            int     code    = json.getInt("return_code");
            if (code == 1000) {
                JSONObject  data        = new JSONObject(json.getString("data"));
                // petRecipe is set first so fillFormFor runs after the new recipe is in place; a
                // parse error skips both steps.
                activity.petRecipe               = JsonUtil.parseObject(data.getString("recipe"), new PetRecipe());
                PetRecipeMakeActivity.fillFormFor(activity);
            } else {
                UiUtil.showToast(activity.context, json.getString("return_info"));
            }
        } catch (Exception ex) {
        }
    }
}
