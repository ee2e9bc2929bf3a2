/*
 * Robolectric tests of the note list for one kind of note: deleting a row, a delete that fails to
 * send, editing a row, creating a new note of the same kind, and a pull-to-refresh that fails.
 * open() seeds one weight note on the server and waits for the list to load it. rowAction()
 * reaches the per-row menu by building row 0 through the adapter and clicking its more icon, so
 * row actions need no laid-out list.
 */
package com.dravodor.mobile.activity.note;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.note.NoteSortRefreshListener;

@RunWith(RobolectricTestRunner.class)
public class NoteSortListActivityTest {

    /** A user with a pet and one weight note; the weight list open on it. */
    private NoteSortListActivity open() throws Exception {
        UserInfo user = AppHost.signIn();
        String pid = AppHost.post("userPet/create", user, "name", "Mimi").getJSONObject("data").getString("pid");
        // Adds a weight note (note_type 1, weight 3.5) directly on the server, so the list opened
        // for note_type 1 has exactly one row.
        AppHost.post("note/create", user, "pid", pid, "note_type", "1", "weight", "3.5", "content", "x");
        NoteSortListActivity activity = Robolectric.buildActivity(NoteSortListActivity.class,
                new Intent().putExtra("note_type", 1)).setup().get();
        // Loading is asynchronous. Returning only after the single note has arrived lets every
        // test start from a known one-row list.
        AppHost.waitFor(() -> activity.notes.size() == 1);
        return activity;
    }

    private void rowAction(NoteSortListActivity activity, int button) {
        activity.noteAdapter.getView(0, null, activity.listView.getRefreshableView()).findViewById(R.id.iv_more).performClick();
        // The more icon opens a dialog, and the requested button is clicked inside that latest
        // dialog.
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
    }

    @Test
    public void deletingANoteRemovesIt() throws Exception {
        NoteSortListActivity activity = open();
        rowAction(activity, R.id.btn_delete);
        // Delete asks for confirmation in a second dialog, which is now the latest one.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.flat_dialog_ok_btn).performClick();
        AppHost.waitFor(() -> activity.notes.isEmpty());
        // Deleting must not start any other screen.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aDeleteThatCannotBeSentSaysSo() throws Exception {
        NoteSortListActivity activity = open();
        rowAction(activity, R.id.btn_delete);
        try (AutoCloseable offline = AppHost.offline()) {
            // Only the confirm click sits inside the offline block, so the note loaded normally
            // and only the delete request fails. The row must stay.
            ShadowDialog.getLatestDialog().findViewById(R.id.flat_dialog_ok_btn).performClick();
            AppHost.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        }
        assertEquals(activity.getString(R.string.connect_error), ShadowToast.getTextOfLatestToast());
        assertEquals(1, activity.notes.size());
    }

    @Test
    public void editingANoteOpensItsEditor() throws Exception {
        NoteSortListActivity activity = open();
        int nid = activity.notes.get(0).getNid();
        rowAction(activity, R.id.btn_edit);
        // The editor is started with the note's nid as an int extra.
        assertEquals(nid, shadowOf(activity).getNextStartedActivity().getIntExtra("nid", 0));
        assertEquals(1, activity.notes.size());
    }

    @Test
    public void createOpensTheFormForThisKind() throws Exception {
        NoteSortListActivity activity = open();
        activity.createButton.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(NoteCreateActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("note_type", 0));
        assertEquals(View.VISIBLE, activity.listView.getVisibility());
    }

    @Test
    public void aFailedPullSaysSoAndEnds() throws Exception {
        NoteSortListActivity activity = open();
        int toasts = ShadowToast.shownToastCount();
        try (AutoCloseable offline = AppHost.offline()) {
            // Refreshing is switched off first and the listener is invoked by hand. The toast
            // count taken beforehand lets the wait detect the new toast, after which refreshing
            // must have ended.
            activity.listView.setRefreshing(false);
            new NoteSortRefreshListener(activity).onPullDownToRefresh(activity.listView);
            AppHost.waitFor(() -> ShadowToast.shownToastCount() > toasts);
        }
        assertEquals(activity.getString(R.string.connect_error), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.listView.isRefreshing());
    }
}
