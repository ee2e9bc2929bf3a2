package app.adapter;

import app.ui.dialog.ConfirmDialog;

/**
 * Confirm handler that removes the note at the captured position through the adapter.
 */
public class NoteDeleteConfirmListener implements ConfirmDialog.ConfirmListener {
    public final NoteDetailAdapter adapter;
    public final int position;

    public NoteDeleteConfirmListener(NoteDetailAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onConfirm() {
        // The position was captured when the dialog opened, so the list must not shift before the
        // user confirms.
        NoteDetailAdapter.requestDelete(adapter, position);
    }

    @Override
    public void onCancel() {

    }
}
