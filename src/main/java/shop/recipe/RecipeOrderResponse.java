/*
 * On a successful recipe-order response, stores the parsed order in the static
 * AppState.recipeOrder, opens PetRecipeIntroActivity and closes the make screen. Other codes show
 * return_info as a toast, and parse errors are swallowed. Loading is hidden on every path.
 */
package shop.recipe;

import android.content.Intent;

import com.dravodor.mobile.activity.mall.recipe.PetRecipeIntroActivity;
import com.dravodor.mobile.activity.mall.recipe.PetRecipeMakeActivity;
import com.dravodor.mobile.bean.RecipeOrder;

import app.config.AppState;
import app.util.JsonUtil;
import app.util.UiUtil;

import org.json.JSONObject;

public class RecipeOrderResponse implements Runnable {

    public final RecipeOrderCallback callback;
    public final String body;

    public RecipeOrderResponse(RecipeOrderCallback c, String b) {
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
                // The whole data string is parsed as the order rather than a nested key, and the
                // order is stored before the next screen is started.
                AppState.recipeOrder = JsonUtil.parseObject(json.getString("data"), new RecipeOrder());
                activity.startActivity(new Intent(activity.context, PetRecipeIntroActivity.class));
                activity.finish();
            } else {
                UiUtil.showToast(activity.context, json.getString("return_info"));
            }
        } catch (Exception ex) {
        }
        // Sits outside the try, so it runs on every path, including after finish().
        activity.hideLoading();
    }
}
