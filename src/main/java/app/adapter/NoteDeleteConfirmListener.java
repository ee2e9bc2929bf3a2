package app.adapter;

import app.ui.dialog.ConfirmDialog;

/**
 * Confirm handler that removes the note at the captured position through the adapter.
 */
public class NoteDeleteConfirmListener implements ConfirmDialog.ConfirmListener {
    public final NoteDetailAdapter presenter;
    public final int position;

    public NoteDeleteConfirmListener(NoteDetailAdapter presenter, int position) {
        this.presenter = presenter;
        this.position = position;
    }

    @Override
    public void onConfirm() {
        // The position was captured when the dialog opened, so the list must not shift before the
        // user confirms.
        NoteDetailAdapter.requestDelete(presenter, position);
    }

    @Override
    public void onCancel() {

    }
}
