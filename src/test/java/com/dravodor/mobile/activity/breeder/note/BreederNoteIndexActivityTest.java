/*
 * Exercises the breeder note list and editor screens against AppHost: creating a note from the
 * list, saving when HomeFragment.instance is null, keeping a sold cat's notes (node_type 0) apart
 * from a litter's (node_type 1) with the same id, formatting a row's date, and reporting a delete
 * that fails. Each test signs in and seeds records with AppHost.post. It then builds the activity
 * with node_type and node_id extras and polls with AppHost.waitFor until the asynchronous load
 * fills activity.notes. The first test also reads the static flag AppState.needRefreshNotes and
 * resets it.
 */
package com.dravodor.mobile.activity.breeder.note;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;
import com.dravodor.mobile.activity.MainActivity;
import com.dravodor.mobile.bean.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.config.AppState;
import app.home.HomeFragment;

@RunWith(RobolectricTestRunner.class)
public class BreederNoteIndexActivityTest {

    @Test
    public void aNoteWrittenForALitterShowsInItsNotes() throws Exception {
        UserInfo user = AppHost.signIn();
        // the main screen stays under; its home tab refreshes on a new note
        Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.main_tab_home_wrap).performClick();
        // This makes sure the home tab fragment exists before the note is saved, so the save runs
        // with a live instance; the second test covers the null case.
        AppHost.waitFor(() -> HomeFragment.instance != null);
        int bid = AppHost.post("breeder/batchUpdate", user, "status", "0").getJSONObject("data").getInt("bid");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BreederNoteIndexActivity.class)
                .putExtra("node_type", 1).putExtra("node_id", bid);
        ActivityController<BreederNoteIndexActivity> index = Robolectric.buildActivity(BreederNoteIndexActivity.class, intent).setup();
        BreederNoteIndexActivity activity = index.get();
        AppHost.waitFor(() -> true);
        activity.findViewById(R.id.btn_create).performClick();
        Intent create = shadowOf(activity).getNextStartedActivity();
        // The create intent must carry the litter's bid as node_id, or the note would be filed
        // against another record; 0 is what comes back if the extra is missing.
        assertEquals(bid, create.getIntExtra("node_id", 0));
        BreederNoteCreateActivity editor = Robolectric.buildActivity(BreederNoteCreateActivity.class, create).setup().get();

        editor.contentEdit.setText("Eyes open today");
        editor.publishButton.performClick();
        // The editor finishing is the sign that the save completed.
        AppHost.waitFor(() -> editor.isFinishing());
        assertEquals("记录成功", ShadowToast.getTextOfLatestToast());

        // pause().resume() drives the list's resume without rebuilding it, so the same activity
        // reference is checked when the reloaded notes arrive.
        index.pause().resume();
        AppHost.waitFor(() -> activity.notes.size() == 1);
        assertEquals("Eyes open today", activity.notes.get(0).getContent());
        assertTrue(AppState.needRefreshNotes); // the note picker under this screen reloads when it shows again
        // The flag is static, so it is reset here to keep it from carrying into other tests.
        AppState.needRefreshNotes = false;
    }

    @Test
    public void aNoteIsSavedWhenTheHomeTabWasNeverOpened() throws Exception {
        UserInfo user = AppHost.signIn();
        HomeFragment.instance = null; // the first start opens the adoption tab
        int bid = AppHost.post("breeder/batchUpdate", user, "status", "0").getJSONObject("data").getInt("bid");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BreederNoteCreateActivity.class)
                .putExtra("node_type", 1).putExtra("node_id", bid);
        BreederNoteCreateActivity editor = Robolectric.buildActivity(BreederNoteCreateActivity.class, intent).setup().get();
        editor.contentEdit.setText("Weaned");
        editor.publishButton.performClick();
        // This waits on the dialog closing rather than on finishing. A save that fails with the
        // dialog hidden then fails the isFinishing assertion instead of timing out.
        AppHost.waitFor(() -> !editor.progressDialog.isShowing());
        assertTrue(editor.isFinishing());
        assertEquals("记录成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSoldCatsNotesLeaveOutALittersOfTheSameId() throws Exception {
        UserInfo user = AppHost.signIn();
        // For a non-negative nanoTime this gives an id from 900000 to 999999; a nanoTime ending in
        // 12345 gives 912345. Varying the id keeps notes seeded by earlier runs out of this one.
        int pid = (int) (System.nanoTime() % 100000) + 900000; // a sold cat's id, and a litter's of the same number
        // The litter note and the sold-cat note below share node_id, so only node_type tells them
        // apart.
        AppHost.post("breeder/noteCreate", user, "node_type", "1", "node_id", pid + "", "type", "0", "content", "Eyes open",
                "date_year", "2021", "date_month", "6", "date_day", "1");
        AppHost.post("breeder/noteCreate", user, "node_type", "0", "node_id", pid + "", "type", "0", "content", "Went home",
                "date_year", "2021", "date_month", "6", "date_day", "1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BreederNoteIndexActivity.class)
                .putExtra("node_type", 0).putExtra("node_id", pid);
        BreederNoteIndexActivity activity = Robolectric.buildActivity(BreederNoteIndexActivity.class, intent).setup().get();
        // Waiting for any note and then asserting exactly one catches a list that also pulled in
        // the litter's note.
        AppHost.waitFor(() -> activity.notes.size() > 0);
        assertEquals(1, activity.notes.size());
        assertEquals("Went home", activity.notes.get(0).getContent());
    }

    @Test
    public void aNoteRowShowsItsDate() throws Exception {
        UserInfo user = AppHost.signIn();
        int bid = AppHost.post("breeder/batchUpdate", user, "status", "0").getJSONObject("data").getInt("bid");
        AppHost.post("breeder/noteCreate", user, "node_type", "1", "node_id", bid + "", "type", "0", "content", "Eyes open",
                "date_year", "2021", "date_month", "6", "date_day", "1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BreederNoteIndexActivity.class)
                .putExtra("node_type", 1).putExtra("node_id", bid);
        BreederNoteIndexActivity activity = Robolectric.buildActivity(BreederNoteIndexActivity.class, intent).setup().get();
        AppHost.waitFor(() -> activity.notes.size() == 1);
        // Row 0 is built straight from the adapter with no recycled view. The seeded year 2021,
        // month 6, day 1 must show with month and day padded to two digits, giving 2021-06-01.
        View row = activity.listView.getAdapter().getView(0, null, activity.listView);
        assertEquals("2021-06-01", ((TextView) row.findViewById(R.id.tv_note_date)).getText().toString());
    }

    @Test
    public void aNoteDeleteThatCannotBeSentSaysSo() throws Exception {
        UserInfo user = AppHost.signIn();
        int bid = AppHost.post("breeder/batchUpdate", user, "status", "0").getJSONObject("data").getInt("bid");
        AppHost.post("breeder/noteCreate", user, "node_type", "1", "node_id", bid + "", "type", "0", "content", "Eyes open",
                "date_year", "2021", "date_month", "6", "date_day", "1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BreederNoteIndexActivity.class)
                .putExtra("node_type", 1).putExtra("node_id", bid);
        BreederNoteIndexActivity activity = Robolectric.buildActivity(BreederNoteIndexActivity.class, intent).setup().get();
        AppHost.waitFor(() -> activity.notes.size() == 1);
        // Both the delete tap and the confirm in its dialog happen inside the offline scope, so
        // the request is sent while it cannot get through.
        try (AutoCloseable offline = AppHost.offline()) {
            activity.listView.getAdapter().getView(0, null, activity.listView).findViewById(R.id.rl_delete).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.flat_dialog_ok_btn).performClick();
            // Any toast ends the wait, and the assertions below then check that it is the
            // connect_error text.
            AppHost.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        }
        assertEquals(activity.getString(R.string.connect_error), ShadowToast.getTextOfLatestToast());
        // The note must stay in the list when the delete was not sent.
        assertEquals(1, activity.notes.size());
    }
}
