package app.adapter;

import app.ui.dialog.ConfirmDialog;

/**
 * Confirm handler for deleting one feedback entry.
 */
public class PetbuyNoteDeleteCallback implements ConfirmDialog.ConfirmListener {
    public final NoteFeedbackAdapter adapter;
    public final int noteId;
    /**
     * Passed on to requestDelete together with noteId; both were captured when the dialog was
     * built.
     */
    public final int position;

    public PetbuyNoteDeleteCallback(NoteFeedbackAdapter adapter, int noteId, int position) {
        this.adapter = adapter;
        this.noteId = noteId;
        this.position = position;
    }

    @Override
    public void onConfirm() {
        NoteFeedbackAdapter.requestDelete(adapter, noteId, position);
    }

    @Override
    public void onCancel() {

    }
}
