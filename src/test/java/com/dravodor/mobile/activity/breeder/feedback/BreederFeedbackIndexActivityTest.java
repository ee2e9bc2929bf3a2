/*
 * Tests the breeder's feedback notes on sold cats. A breeder name and a sold pet are stored first,
 * then a note is written through the select and note editor screens started from the index. The
 * index must list the note, leave AppState.noteListChanged false, and delete the note on the
 * server through the row's delete button and a confirm dialog. The second test seeds the note
 * straight on the server and checks that a delete sent offline shows connect_error and keeps the
 * note listed.
 */
package com.dravodor.mobile.activity.breeder.feedback;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;
import com.dravodor.mobile.activity.MainActivity;
import com.dravodor.mobile.activity.breeder.note.BreederNoteCreateActivity;
import com.dravodor.mobile.bean.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.config.AppState;
import app.home.HomeFragment;
import app.ui.dialog.ConfirmDialog;

@RunWith(RobolectricTestRunner.class)
public class BreederFeedbackIndexActivityTest {

    @Test
    public void aFeedbackNoteWrittenForASoldCatIsListedAndDeleted() throws Exception {
        UserInfo user = AppHost.signIn();
        // the main screen stays under; its home tab refreshes on a new note
        Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.main_tab_home_wrap).performClick();
        AppHost.waitFor(() -> HomeFragment.instance != null);
        // The breeder's name is stored first, as both tests do before adding a sold pet.
        AppHost.post("breeder/infoUpdate", user, "name", "Moon Cattery");
        // pid 0 with status 2 stores a new sold pet, and the reply gives its pid, which the note
        // must later point at.
        int pid = AppHost.post("breeder/petbuyUpdate", user, "pid", "0", "status", "2", "species_name", "Ragdoll")
                .getJSONObject("data").getInt("pid");
        ActivityController<BreederFeedbackIndexActivity> index = Robolectric.buildActivity(BreederFeedbackIndexActivity.class).setup();
        BreederFeedbackIndexActivity activity = index.get();
        AppHost.waitFor(() -> true);
        activity.findViewById(R.id.btn_create).performClick();
        // The select screen is started from the index's create button, and it must list exactly
        // the one sold pet.
        BreederPetbuySelectActivity select = Robolectric.buildActivity(BreederPetbuySelectActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        AppHost.waitFor(() -> select.listView.getCount() == 1);
        select.listView.performItemClick(null, 0, 0);
        // Picking the row starts the note editor for that pet, built here from the select screen's
        // intent.
        BreederNoteCreateActivity editor = Robolectric.buildActivity(BreederNoteCreateActivity.class,
                shadowOf(select).getNextStartedActivity()).setup().get();
        editor.contentEdit.setText("Healthy and playful");
        editor.publishButton.performClick();
        AppHost.waitFor(() -> editor.isFinishing());

        index.pause().resume(); // back on the index: it reloads on the saved note
        AppHost.waitFor(() -> activity.notes.size() == 1);
        // The flag must read false once the index has reloaded on the new note.
        assertEquals(false, AppState.noteListChanged);
        assertEquals("Healthy and playful", activity.notes.get(0).getContent());
        // The listed note is tied to the sold pet, checked by its pid.
        assertEquals(pid, activity.notes.get(0).getPetbuy_info().getPid());

        // getView builds a fresh row for position 0, and its delete button opens the confirm
        // dialog that is clicked next.
        activity.adapter.getView(0, null, activity.listView).findViewById(R.id.btn_delete).performClick();
        ((ConfirmDialog) ShadowDialog.getLatestDialog()).confirmButton.performClick();
        AppHost.waitFor(() -> activity.notes.isEmpty());
        // The note must be gone on the server too, not just from the local list.
        assertEquals(0, AppHost.post("breeder/feedbackList", user).getJSONObject("data")
                .getJSONArray("feedback_list").length());
    }

    @Test
    public void aFeedbackDeleteThatCannotBeSentSaysSo() throws Exception {
        UserInfo user = AppHost.signIn();
        AppHost.post("breeder/infoUpdate", user, "name", "Moon Cattery");
        int pid = AppHost.post("breeder/petbuyUpdate", user, "pid", "0", "status", "2", "species_name", "Ragdoll")
                .getJSONObject("data").getInt("pid");
        // The note is seeded directly for the sold pet, with node_id holding its pid, so the list
        // has one row without going through the editor.
        AppHost.post("breeder/noteCreate", user, "node_type", "0", "node_id", pid + "", "type", "1", "content", "Healthy",
                "date_year", "2021", "date_month", "6", "date_day", "1");
        BreederFeedbackIndexActivity activity = Robolectric.buildActivity(BreederFeedbackIndexActivity.class).setup().get();
        AppHost.waitFor(() -> activity.notes.size() == 1);
        try (AutoCloseable offline = AppHost.offline()) {
            activity.adapter.getView(0, null, activity.listView).findViewById(R.id.btn_delete).performClick();
            ((ConfirmDialog) ShadowDialog.getLatestDialog()).confirmButton.performClick();
            // The wait holds until any toast is shown, while the request is still offline.
            AppHost.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        }
        assertEquals(activity.getString(R.string.connect_error), ShadowToast.getTextOfLatestToast());
        // A delete that cannot be sent must keep the note in the local list.
        assertEquals(1, activity.notes.size());
    }
}
