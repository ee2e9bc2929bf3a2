package app.adapter;

import app.ui.dialog.ConfirmDialog;

/**
 * Confirm handler for deleting one feedback entry.
 */
public class PetbuyNoteDeleteCallback implements ConfirmDialog.ConfirmListener {
    public final NoteFeedbackAdapter presenter;
    public final int position;
    /**
     * Passed on to requestDelete together with position; both were captured when the dialog was
     * built.
     */
    public final int secondaryPosition;

    public PetbuyNoteDeleteCallback(NoteFeedbackAdapter presenter, int position, int secondaryPosition) {
        this.presenter = presenter;
        this.position = position;
        this.secondaryPosition = secondaryPosition;
    }

    @Override
    public void onConfirm() {
        NoteFeedbackAdapter.requestDelete(presenter, position, secondaryPosition);
    }

    @Override
    public void onCancel() {

    }
}
