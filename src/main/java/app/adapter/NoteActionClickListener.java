/*
 * Click handler for a note row's more button. It builds a MoreActionDialog with the note adapter's
 * context, read through the static accessor, and the row position fixed when the listener was
 * created.
 */
package app.adapter;

import android.content.Context;
import android.view.View;

import app.ui.dialog.MoreActionDialog;

/**
 * On tap, opens the edit/delete action sheet for the note at the captured position.
 */
public class NoteActionClickListener implements View.OnClickListener {
    public final NoteDetailAdapter adapter;
    public final int position;

    public NoteActionClickListener(NoteDetailAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Context context = NoteDetailAdapter.getContext(adapter);
        // NoteActionListener receives this listener so it can reach the adapter and the position
        // when an action is chosen.
        MoreActionDialog dialog = new MoreActionDialog(context, new NoteActionListener(this));
        // Both buttons are enabled before show, so the sheet always offers both edit and delete.
        dialog.showEditButton();
        dialog.showDeleteButton();
        dialog.show();
    }
}
