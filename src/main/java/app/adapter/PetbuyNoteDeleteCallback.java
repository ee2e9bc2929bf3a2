package app.adapter;

import app.ui.dialog.ConfirmDialog;

/**
 * Confirm handler for deleting one feedback entry.
 */
public class PetbuyNoteDeleteCallback implements ConfirmDialog.ConfirmListener {
    public final NoteFeedbackAdapter presenter;
    public final int noteId;
    /**
     * Passed on to requestDelete together with noteId; both were captured when the dialog was
     * built.
     */
    public final int position;

    public PetbuyNoteDeleteCallback(NoteFeedbackAdapter presenter, int noteId, int position) {
        this.presenter = presenter;
        this.noteId = noteId;
        this.position = position;
    }

    @Override
    public void onConfirm() {
        NoteFeedbackAdapter.requestDelete(presenter, noteId, position);
    }

    @Override
    public void onCancel() {

    }
}
