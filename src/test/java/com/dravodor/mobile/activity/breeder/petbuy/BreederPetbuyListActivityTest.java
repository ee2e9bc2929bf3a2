/*
 * Tests the breeder list of cats for sale. The first test fills in BreederPetbuyEditActivity from
 * the list's create button, using the shared type helper for text rows, list dialogs for gender
 * and status, and a faked batch-picker result. After a resume it checks that the cat lands in
 * postFragment and not productFragment, and that its edit button opens the editor with its pid.
 * The second test checks that sellFragment still holds only the status 2 record after the activity
 * is recreated.
 */
package com.dravodor.mobile.activity.breeder.petbuy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;
import com.dravodor.mobile.activity.breeder.schedule.BreederScheduleListActivityTest;
import com.dravodor.mobile.bean.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class BreederPetbuyListActivityTest {

    @Test
    public void aReservedCatShowsInTheReservedTab() throws Exception {
        AppHost.signIn();
        ActivityController<BreederPetbuyListActivity> list = Robolectric.buildActivity(BreederPetbuyListActivity.class).setup();
        BreederPetbuyListActivity activity = list.get();
        // The create button is used only once sellFragment's refreshView exists, which shows the
        // tab fragments are built.
        AppHost.waitFor(() -> activity.sellFragment.refreshView != null);
        activity.findViewById(R.id.btn_create).performClick();
        BreederPetbuyEditActivity editor = Robolectric.buildActivity(BreederPetbuyEditActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();

        editor.coverUrl = "cover.png"; // the picked and uploaded cover
        BreederScheduleListActivityTest.type(editor, R.id.rl_price, "3000");
        BreederScheduleListActivityTest.type(editor, R.id.rl_species, "Ragdoll");
        BreederScheduleListActivityTest.type(editor, R.id.rl_description, "Blue eyes");
        editor.findViewById(R.id.rl_gender).performClick();
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(1);
        editor.findViewById(R.id.rl_status).performClick();
        // Picking status item 1 is what the assertions below expect to place the cat in
        // postFragment rather than productFragment.
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(1);
        editor.findViewById(R.id.rl_batch).performClick();
        // The batch picker is not run; its started intent is answered with RESULT_OK and the
        // batch_id, species_name and birthday extras the editor reads.
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("batch_id", 5).putExtra("species_name", "Ragdoll").putExtra("birthday", "2020-10-30"));
        editor.submitButton.performClick();
        AppHost.waitFor(() -> editor.isFinishing());

        list.pause().resume();
        AppHost.waitFor(() -> activity.postFragment.items.size() == 1);
        assertEquals(0, activity.productFragment.items.size());
        // Items can be filled before the list view has laid out its row, so this second wait comes
        // before getChildAt(0) is used.
        AppHost.waitFor(() -> activity.postFragment.listView.getChildCount() == 1);
        View editButton = activity.postFragment.listView.getChildAt(0).findViewById(R.id.tv_edit);
        assertEquals(View.VISIBLE, editButton.getVisibility());
        editButton.performClick();
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(BreederPetbuyEditActivity.class.getName(), edit.getComponent().getClassName());
        // The edit intent must carry the loaded item's pid; 0 would mean the extra is missing.
        assertEquals(activity.postFragment.items.get(0).getPid(), edit.getIntExtra("pid", 0));
    }

    @Test
    public void aRestoredListStillShowsTheSoldCatsInTheirTab() throws Exception {
        UserInfo user = AppHost.signIn();
        // Two cats are seeded, one with status 0 and one with status 2, and only the status 2 one,
        // Birman, is expected in sellFragment.
        AppHost.post("breeder/petbuyUpdate", user, "pid", "0", "status", "0", "species_name", "Ragdoll");
        AppHost.post("breeder/petbuyUpdate", user, "pid", "0", "status", "2", "species_name", "Birman");
        ActivityController<BreederPetbuyListActivity> list = Robolectric.buildActivity(BreederPetbuyListActivity.class).setup();
        AppHost.waitFor(() -> list.get().sellFragment.items.size() == 1);
        // recreate() tears down and rebuilds the activity, and list.get() then returns the new
        // instance, so activity is read only after this line.
        list.recreate();
        BreederPetbuyListActivity activity = list.get();
        AppHost.waitFor(() -> activity.sellFragment.items.size() == 1);
        assertEquals("Birman", activity.sellFragment.items.get(0).getSpecies_name());
    }
}
