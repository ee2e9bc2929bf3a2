/*
 * Checks that the recipe intro screen shows the order held in AppState.recipeOrder, which is set
 * from the RECIPE fixture before the activity is built. Its next button must start
 * PetRecipeChooseActivity.
 */
package com.dravodor.mobile.activity.mall.recipe;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.RecipeOrder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.config.AppState;
import app.util.JsonUtil;

@RunWith(RobolectricTestRunner.class)
public class PetRecipeIntroActivityTest {

    @Test
    public void showsTheRecipeAndGoesOnToChoose() throws Exception {
        AppHost.signIn();
        AppState.recipeOrder = JsonUtil.parseObject(PetRecipeMakeActivityTest.RECIPE, new RecipeOrder());
        PetRecipeIntroActivity activity = Robolectric.buildActivity(PetRecipeIntroActivity.class).setup().get();
        // "R6001" is RECIPE's order_id, "Balanced" is its formula text, and the single addition is
        // its one addition_list entry.
        assertEquals("专属配方ID：R6001", activity.orderId.getText().toString());
        assertEquals("Balanced", activity.formulaDesc.getText().toString());
        assertEquals(1, activity.additions.size());
        activity.findViewById(R.id.btn_next).performClick();
        assertEquals(PetRecipeChooseActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
