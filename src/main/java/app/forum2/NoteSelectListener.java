/*
 * Bridges the note adapter's delete and edit actions to the note screen.
 */
package app.forum2;

import android.content.Intent;

import com.dravodor.mobile.activity.note.NoteCreateActivity;

import app.adapter.NoteDetailAdapter;
import app.config.AppState;

/**
 * onNoteDelete removes the note by id. onNoteEdit stores the matching note globally and opens the
 * note editor.
 */
public class NoteSelectListener implements NoteDetailAdapter.NoteActionListener {
    public final NoteHomeFragment fragment;

    public NoteSelectListener(NoteHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNoteDelete(int nid) {
        fragment.removeNote(nid);
    }

    @Override
    public void onNoteEdit(int nid) {
        // Linear search by nid; the first match goes into AppState.noteDetail. With no match,
        // noteDetail keeps its previous value, and the editor still opens with the nid extra.
        for (int i = 0; i < fragment.notes.size(); i++) {
            if (nid == fragment.notes.get(i).getNid()) {
                AppState.noteDetail = fragment.notes.get(i);
                break;
            }
        }
        Intent intent = new Intent(fragment.context, NoteCreateActivity.class).putExtra("nid", nid);
        fragment.startActivity(intent);
    }
}
