/*
 * Exercises the recipe questionnaire. RECIPE is loaded as a recipePlan record, and the screen is
 * opened with a pet's pid and filled in through choose. A submission must finish the activity and
 * start PetRecipeIntroActivity, whose fields are checked against the pet, the typed weight and the
 * fixture. The saved recipe is read back through "petRecipe/info". The other tests check the
 * weight rule, and that a disease picked on a saved recipe is stored by itself.
 */
package com.dravodor.mobile.activity.mall.recipe;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


@RunWith(RobolectricTestRunner.class)
public class PetRecipeMakeActivityTest {

    /** A recipe as the questionnaire's answer holds it; as an operator's recipe plan, the pet's own name and weight replace its pet's. */
    static final String RECIPE = "{\"order_id\": \"R6001\", \"pet_info\": {\"pet_name\": \"Mimi\", \"weight\": \"4\","
            + " \"age\": \"2\", \"rer\": \"220\", \"min_protein\": \"10\", \"max_protein\": \"20\"},"
            + " \"formula\": {\"text\": \"Balanced\", \"addition_list\": [{\"name\": \"Fish oil\", \"text\": \"Coat\"}]},"
            + " \"order_info\": {\"try_eat\": {\"price\": \"9.9\", \"title\": \"Try\", \"data\": \"3 days\", \"option_name\": \"try\"},"
            + " \"half_food\": {\"price\": \"99\", \"title\": \"Half\", \"data\": \"15 days\", \"option_name\": \"half\"},"
            + " \"wet_food\": {\"price\": \"199\", \"title\": \"Wet\", \"data\": \"30 days\", \"option_name\": \"wet\"},"
            + " \"solid_food\": {\"price\": \"149\", \"title\": \"Dry\", \"data\": \"30 days\", \"option_name\": \"solid\","
            + " \"type_name\": \"dry\", \"o_price\": \"159\"}}}";

    /**
     * A fresh view is built from the adapter for the position rather than found among the grid's
     * children. Its rl_name child is the one clicked.
     */
    static void choose(PetRecipeMakeActivity activity, GridView grid, int position) {
        grid.getAdapter().getView(position, null, grid).findViewById(R.id.rl_name).performClick();
    }

    @Test
    public void theQuestionnaireGivesARecipe() throws Exception {
        UserInfo user = AppHost.signIn();
        // A real pet is created so the screen gets a pid the backend knows. The pet's name "Momo"
        // is what the intro must show.
        int pid = AppHost.post("userPet/create", user, "name", "Momo", "species", "Ragdoll").getJSONObject("data").getInt("pid");
        AppHost.install().load("{\"records\": {\"recipePlan\": [" + RECIPE + "]}}");
        PetRecipeMakeActivity activity = Robolectric.buildActivity(PetRecipeMakeActivity.class,
                new Intent().putExtra("pid", pid)).setup().get();
        // This wait is used for its pause; its condition is always true.
        AppHost.waitFor(() -> true);
        activity.weightInput.setText("5");
        choose(activity, activity.sportGrid, 1);
        choose(activity, activity.shapeGrid, 1);
        choose(activity, activity.sterilizeGrid, 0);
        choose(activity, activity.healthGrid, 2);
        activity.submitButton.performClick();
        AppHost.waitFor(() -> activity.isFinishing());

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PetRecipeIntroActivity.class.getName(), next.getComponent().getClassName());
        PetRecipeIntroActivity intro = Robolectric.buildActivity(PetRecipeIntroActivity.class, next).setup().get();
        // The expected values are "Momo" from the created pet, "5" as typed above, and "220", the
        // fixture's rer, while "Balanced" is its formula text.
        assertEquals("Momo", intro.petNameView.getText().toString());
        assertEquals("5", intro.petWeight.getText().toString());
        assertEquals("220", intro.petKcal.getText().toString());
        assertEquals("Balanced", intro.formulaDesc.getText().toString());
        // The intro's ID line must show the saved recipe's pid, read back from the backend, not
        // RECIPE's "R6001".
        int recipe = AppHost.post("petRecipe/info", user).getJSONObject("data").getJSONObject("recipe").getInt("pid");
        assertEquals("专属配方ID：" + recipe, intro.orderId.getText().toString());
    }

    @Test
    public void aMissingWeightIsRefused() throws Exception {
        AppHost.signIn();
        PetRecipeMakeActivity activity = Robolectric.buildActivity(PetRecipeMakeActivity.class,
                new Intent().putExtra("pid", 60)).setup().get();
        // No weight is typed, so the press must stop at the weight check.
        activity.submitButton.performClick();
        assertEquals("体重不能为空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aDiseaseAddedToASavedRecipeIsSentAlone() throws Exception {
        UserInfo user = AppHost.signIn();
        int pid = AppHost.post("userPet/create", user, "name", "Momo", "species", "Ragdoll").getJSONObject("data").getInt("pid");
        // A recipe is saved first with empty health and disease, so the screen opens on a saved
        // recipe and petRecipe gets loaded.
        AppHost.post("petRecipe/update", user, "pid", pid + "", "weight", "5", "sport", "精神", "shape", "适中",
                "sterilize", "已绝育", "pregnant", "", "health", "", "disease", "");
        AppHost.install().load("{\"records\": {\"recipePlan\": [" + RECIPE + "]}}");
        PetRecipeMakeActivity activity = Robolectric.buildActivity(PetRecipeMakeActivity.class,
                new Intent().putExtra("pid", pid)).setup().get();
        AppHost.waitFor(() -> activity.petRecipe != null);
        // Only a disease is picked, on top of the saved answers.
        choose(activity, activity.diseaseGrid, 0);
        activity.submitButton.performClick();
        AppHost.waitFor(() -> activity.isFinishing());
        // The stored disease must be exactly the first diseaseList entry, with nothing else joined
        // to it.
        assertEquals(activity.diseaseList[0],
                AppHost.post("petRecipe/info", user).getJSONObject("data").getJSONObject("recipe").getString("disease"));
    }
}
