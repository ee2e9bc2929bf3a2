/*
 * Confirming the delete dialog calls ComPetAuthorActivity.deletePet with the activity, reached
 * through the two owner links, and the position saved when the dialog opened. Cancelling does
 * nothing.
 */
package app.team.pet;

import com.dravodor.mobile.activity.team.pet.ComPetAuthorActivity;

import app.ui.dialog.ConfirmDialog;

public class PetDeleteConfirmListener implements ConfirmDialog.ConfirmListener {
    public final PetDeleteClickListener owner;

    public PetDeleteConfirmListener(PetDeleteClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onConfirm() {
        ComPetAuthorActivity.deletePet(this.owner.owner.activity, this.owner.position);
    }

    @Override
    public void onCancel() {
    }
}
