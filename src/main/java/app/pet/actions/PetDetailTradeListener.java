/*
 * Only the activity's context field is used: onConfirm hands it to
 * Navigator.openPetBuyLevelDesWithType. The detail activity itself is neither finished nor
 * changed.
 */
package app.pet.actions;

import com.dravodor.mobile.activity.dravodor.PetDetailActivity;

import app.ui.dialog.ConfirmDialog;
import app.util.Navigator;

/**
 * Confirm-dialog listener that opens the pet buy level description; cancelling does nothing.
 */
public class PetDetailTradeListener implements ConfirmDialog.ConfirmListener {

    public final PetDetailActivity activity;

    public PetDetailTradeListener(PetDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        Navigator.openPetBuyLevelDesWithType(activity.context);
    }

    @Override
    public void onCancel() {
        // no-op
    }
}
