/*
 * Opens the adoption application screen for the pet on a PetDetailActivity once the user confirms
 * a ConfirmDialog; cancelling does nothing.
 */
package app.pet.actions;

import android.content.Intent;

import com.dravodor.mobile.activity.adopt.apply.AdoptApplyActivity;
import com.dravodor.mobile.activity.dravodor.PetDetailActivity;

import app.ui.dialog.ConfirmDialog;

public class AdoptApplyListener implements ConfirmDialog.ConfirmListener {

    public final PetDetailActivity activity;

    public AdoptApplyListener(PetDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        // The pet id goes as the "pid" extra, so petId must already be set on the activity when
        // the dialog is confirmed.
        activity.startActivity(new Intent(activity.context, AdoptApplyActivity.class)
                .putExtra("pid", activity.petId));
    }

    @Override
    public void onCancel() {
        // no-op
    }
}
