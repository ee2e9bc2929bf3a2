/*
 * Covers BreederPetBasicActivity, the form that creates a breeder's cat. The first test opens it
 * from BreederPetListActivity's create button and fills every field, picking the species from a
 * dialog. After submitting, it checks that the resumed list opens BreederPetMainActivity for the
 * new cat and that the species filter shows it. The second test submits with only a cover set and
 * expects the missing-price toast.
 */
package com.dravodor.mobile.activity.lanradex.breeder;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class BreederPetBasicActivityTest {

    @Test
    public void aNewCatOpensItsHubFromMyListAndShowsUnderItsSpecies() throws Exception {
        AppHost.signIn();
        ActivityController<BreederPetListActivity> list = Robolectric.buildActivity(BreederPetListActivity.class).setup();
        BreederPetListActivity activity = list.get();
        AppHost.waitFor(() -> true);
        activity.findViewById(R.id.btn_create).performClick();
        BreederPetBasicActivity basic = Robolectric.buildActivity(BreederPetBasicActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();

        basic.coverImageUrl = "cover.png"; // the picked and uploaded cover
        basic.priceView.setText("2500");
        basic.vaccineView.setText("2 shots");
        basic.parasiteView.setText("Dewormed");
        basic.genderView.setText("母猫");
        basic.birthView.setText("2020-10-30");
        basic.findViewById(R.id.rl_species).performClick();
        AlertDialog species = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The species is clicked at its label's index among the dialog items, so the test still
        // works if the order of species changes.
        shadowOf(species).clickOnItem(Arrays.asList(shadowOf(species).getItems()).indexOf("布偶"));
        basic.submitButton.performClick();
        AppHost.waitFor(() -> basic.isFinishing());

        // The hub start is looked for only after the list goes through pause and resume, the same
        // lifecycle steps as coming back from the form.
        list.pause().resume();
        Intent hub = shadowOf(activity).getNextStartedActivity();
        assertEquals(BreederPetMainActivity.class.getName(), hub.getComponent().getClassName());
        AppHost.waitFor(() -> activity.petList.size() == 1);
        assertEquals(activity.petList.get(0).getPid(), hub.getIntExtra("pid", 0));

        // The grid position is looked up in speciesNames using the same label the form used.
        activity.categoryGrid.performItemClick(null, Arrays.asList(activity.speciesNames).indexOf("布偶"), 0);
        AppHost.waitFor(() -> activity.petList.size() == 1); // the species filter lists the cat
    }

    @Test
    public void aCatWithoutReservePriceIsRefused() throws Exception {
        AppHost.signIn();
        BreederPetBasicActivity basic = Robolectric.buildActivity(BreederPetBasicActivity.class).setup().get();
        basic.coverImageUrl = "cover.png";
        basic.submitButton.performClick();
        assertEquals("清填写底价", ShadowToast.getTextOfLatestToast());
    }
}
