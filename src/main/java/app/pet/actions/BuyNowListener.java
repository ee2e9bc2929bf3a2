/*
 * After the user confirms a ConfirmDialog on the pet detail screen, opens the checkout screen for
 * that pet; cancelling leaves the screen unchanged.
 */
package app.pet.actions;

import android.content.Intent;

import com.dravodor.mobile.activity.dravodor.PetBuyCheckoutActivity;
import com.dravodor.mobile.activity.dravodor.PetDetailActivity;

import app.ui.dialog.ConfirmDialog;

public class BuyNowListener implements ConfirmDialog.ConfirmListener {

    public final PetDetailActivity activity;

    public BuyNowListener(PetDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        // Checkout reads "pid" to load the pet, and this entry point always passes deposit_type 0.
        activity.startActivity(new Intent(activity.context, PetBuyCheckoutActivity.class)
                .putExtra("pid", activity.petId)
                .putExtra("deposit_type", 0));
    }

    @Override
    public void onCancel() {
        // no-op
    }
}
