/*
 * Tests the breeder's litter list, which splits batches across two fragments: postFragment shows
 * batches stored with status 1 and productFragment shows status 0, as the seeded tests show. The
 * first test creates a litter through BreederBatchEditActivity, started from the list, then pauses
 * and resumes the list so it reloads. The second checks that the split survives recreate. The
 * third pulls the status 0 list while offline and checks that the list view still matches its
 * items.
 */
package com.dravodor.mobile.activity.breeder.batch;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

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
import org.robolectric.shadows.ShadowToast;

import app.breeder.list.PetBatchListFragment;
import app.breeder.list.PetBatchRefreshListener;

@RunWith(RobolectricTestRunner.class)
public class BreederBatchListActivityTest {

    @Test
    public void aNewLitterShowsInTheNotForSaleTab() throws Exception {
        UserInfo user = AppHost.signIn();
        ActivityController<BreederBatchListActivity> list = Robolectric.buildActivity(BreederBatchListActivity.class).setup();
        BreederBatchListActivity activity = list.get();
        // The fragment's refresh view exists only once its view is built, so the create button is
        // used after that.
        AppHost.waitFor(() -> activity.postFragment.refreshView != null);
        activity.findViewById(R.id.btn_create).performClick();
        // The editor is built from the intent the list started, so it gets whatever extras the
        // list passed.
        BreederBatchEditActivity editor = Robolectric.buildActivity(BreederBatchEditActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();

        editor.coverUrl = "cover.png"; // the picked and uploaded cover
        BreederScheduleListActivityTest.type(editor, R.id.rl_count, "4");
        BreederScheduleListActivityTest.type(editor, R.id.rl_description, "2 boys, 2 girls");
        BreederScheduleListActivityTest.type(editor, R.id.rl_species, "Ragdoll");
        editor.findViewById(R.id.rl_birth).performClick();
        // The positive button accepts the date the picker already shows, and the wait below holds
        // until the birth field has text.
        editor.birthDatePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.waitFor(() -> editor.birthView.length() > 0);
        editor.findViewById(R.id.rl_status).performClick();
        // Item 0 of the status dialog is the choice that puts the litter in productFragment, as
        // the asserts below check.
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(0);
        editor.findViewById(R.id.rl_parent).performClick();
        // The parent picker is answered at once with sid 7 and both parent names, as a picker
        // screen returning RESULT_OK would answer it.
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("sid", 7).putExtra("father_name", "Leo").putExtra("mother_name", "Luna"));
        editor.submitButton.performClick();
        AppHost.waitFor(() -> editor.isFinishing());

        // Pausing and resuming the list is what makes it load again and pick up the new litter.
        list.pause().resume();
        AppHost.waitFor(() -> activity.productFragment.items.size() == 1);
        assertEquals("Ragdoll", activity.productFragment.items.get(0).getSpecies_name());
        // The new litter must appear only in productFragment, with postFragment left empty.
        assertEquals(0, activity.postFragment.items.size());
    }

    @Test
    public void aRestoredListStillShowsTheOnSaleBatchesInTheirTab() throws Exception {
        UserInfo user = AppHost.signIn();
        // Two batches are seeded straight on the server, one for each status, so each fragment has
        // known content.
        AppHost.post("breeder/batchUpdate", user, "status", "0", "species_name", "Ragdoll");
        AppHost.post("breeder/batchUpdate", user, "status", "1", "species_name", "Birman");
        ActivityController<BreederBatchListActivity> list = Robolectric.buildActivity(BreederBatchListActivity.class).setup();
        AppHost.waitFor(() -> list.get().postFragment.items.size() == 1);
        // recreate rebuilds the activity and its fragments, so list.get() must be read again
        // afterwards.
        list.recreate();
        BreederBatchListActivity activity = list.get();
        AppHost.waitFor(() -> activity.postFragment.items.size() == 1);
        assertEquals("Birman", activity.postFragment.items.get(0).getSpecies_name());
    }

    @Test
    public void aFailedPullDownLeavesNoStaleRows() throws Exception {
        AppHost.post("breeder/batchUpdate", AppHost.signIn(), "status", "0", "species_name", "Bengal");
        BreederBatchListActivity activity = Robolectric.buildActivity(BreederBatchListActivity.class).setup().get();
        PetBatchListFragment litters = activity.productFragment;
        // The list view can still be null before the fragment's view exists, so it is checked
        // before its count is read.
        AppHost.waitFor(() -> litters.listView != null && litters.listView.getCount() == 1);
        try (AutoCloseable off = AppHost.offline()) {
            int toasts = ShadowToast.shownToastCount();
            new PetBatchRefreshListener(litters).onPullDownToRefresh(litters.refreshView);
            AppHost.waitFor(() -> ShadowToast.shownToastCount() > toasts);
        }
        // A failed pull must leave the list view showing as many rows as items holds.
        assertEquals(litters.items.size(), litters.listView.getCount());
    }
}
