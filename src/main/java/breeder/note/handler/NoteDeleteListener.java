/*
 * Reacts to a note deletion in the NoteAdapter by removing that position from the index screen's
 * notes list, then notifying the adapter so the row disappears.
 */
package breeder.note.handler;

import app.adapter.NoteAdapter;

import com.dravodor.mobile.activity.breeder.note.BreederNoteIndexActivity;

public class NoteDeleteListener implements NoteAdapter.DeleteListener {
    public final BreederNoteIndexActivity activity;

    public NoteDeleteListener(BreederNoteIndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDelete(int position) {
        activity.notes.remove(position);
        activity.noteAdapter.notifyDataSetChanged();
    }
}
