/*
 * Checks that the recipe guide's make button starts UserPetListActivity with "is_from_recipe" set
 * to true.
 */
package com.dravodor.mobile.activity.mall.recipe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PetRecipeGuideActivityTest {

    @Test
    public void makingARecipeStartsByPickingOneOfMyPets() throws Exception {
        AppHost.signIn();
        PetRecipeGuideActivity activity = Robolectric.buildActivity(PetRecipeGuideActivity.class).setup().get();
        activity.findViewById(R.id.btn_make).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // UserPetListActivity is not imported here, so only its simple class name is compared,
        // after stripping everything up to the last dot.
        assertEquals("UserPetListActivity", next.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        assertTrue(next.getBooleanExtra("is_from_recipe", false));
    }
}
