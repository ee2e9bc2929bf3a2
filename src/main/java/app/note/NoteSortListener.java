/*
 * Handles edit and delete actions from a note row. Delete passes the nid to the activity's
 * removeNote. Edit looks up the note with that nid, then opens NoteCreateActivity with the nid as
 * an extra.
 */
package app.note;

import android.content.Intent;

import com.dravodor.mobile.activity.note.NoteCreateActivity;
import com.dravodor.mobile.activity.note.NoteSortListActivity;

import app.adapter.NoteDetailAdapter;
import app.config.AppState;

public class NoteSortListener implements NoteDetailAdapter.NoteActionListener {

    public final NoteSortListActivity activity;

    public NoteSortListener(NoteSortListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoteDelete(int nid) {
        activity.removeNote(nid);
    }

    /**
     * Opens the editor for the note with this nid, putting the matching
     * note in shared state first.
     */
    @Override
    public void onNoteEdit(int nid) {
        // The linear search stops at the first match. If no loaded note has this nid,
        // AppState.noteDetail keeps its previous value and the editor still opens.
        for (int i = 0; i < activity.notes.size(); i++) {
            if (nid == activity.notes.get(i).getNid()) {
                AppState.noteDetail = activity.notes.get(i);
                break;
            }
        }
        activity.startActivity(new Intent(
                activity.context,
                NoteCreateActivity.class
        ).putExtra("nid", nid));
    }
}
