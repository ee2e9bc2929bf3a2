/*
 * Per-row delete handler for the note list. It keeps the row position fixed at creation and hands
 * it, together with the adapter, to NoteAdapter's static openDeleteDialog.
 */
package app.adapter;

import android.view.View;

/**
 * Listener passing clicks in note list on to the note adapter.
 *
 */

public class NoteDeleteClickListener implements View.OnClickListener {

    public final NoteAdapter owner;

    public final int position;

    public NoteDeleteClickListener(NoteAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    /**
     * Opens the delete confirmation rather than deleting right away.
     */
    @Override
    public void onClick(View view) {

        NoteAdapter.openDeleteDialog(owner, position);
    }

}
