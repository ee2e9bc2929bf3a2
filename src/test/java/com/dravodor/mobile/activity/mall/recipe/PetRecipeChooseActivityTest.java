/*
 * Tests the recipe purchase choice. open() seeds a "petRecipe/productInfo" reply, puts the RECIPE
 * fixture from PetRecipeMakeActivityTest into AppState.recipeOrder, builds the screen and waits
 * for productInfo. Picking the dry option must start MallCheckoutActivity with "is_recipe" set and
 * fill AppState.productInfo. Paying with no pick must only show a refusal toast.
 */
package com.dravodor.mobile.activity.mall.recipe;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;
import com.dravodor.mobile.activity.mall.MallCheckoutActivity;
import com.dravodor.mobile.bean.RecipeOrder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.config.AppState;
import app.util.JsonUtil;

@RunWith(RobolectricTestRunner.class)
public class PetRecipeChooseActivityTest {

    static PetRecipeChooseActivity open() throws Exception {
        AppHost.signIn();
        AppHost.install().load("{\"data\": {\"petRecipe/productInfo\": {\"product_info\": {\"pid\": 6002, \"name\": \"Recipe food\"}}}}");
        // AppState.recipeOrder is set before the activity is built, so the screen finds the recipe
        // as it starts.
        AppState.recipeOrder = JsonUtil.parseObject(PetRecipeMakeActivityTest.RECIPE, new RecipeOrder());
        PetRecipeChooseActivity activity = Robolectric.buildActivity(PetRecipeChooseActivity.class).setup().get();
        AppHost.waitFor(() -> activity.productInfo != null);
        return activity;
    }

    @Test
    public void choosingTheDryOptionGoesToCheckout() throws Exception {
        PetRecipeChooseActivity activity = open();
        activity.findViewById(R.id.rl_solid).performClick();
        activity.findViewById(R.id.btn_pay).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MallCheckoutActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(true, next.getBooleanExtra("is_recipe", false));
        // 149 and "solid" are solid_food's price and option_name in RECIPE. The o_price of 159
        // must not be used.
        assertEquals(149.0, AppState.productInfo.getPrice(), 0.001);
        assertEquals("solid", AppState.productInfo.getOptionSelect());
    }

    @Test
    public void payingWithoutAChoiceIsRefused() throws Exception {
        PetRecipeChooseActivity activity = open();
        activity.findViewById(R.id.btn_pay).performClick();
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
    }
}
