/*
 * Dialog button listener for the pet health screen. Its onClick does nothing, so the button only
 * closes the dialog, since an AlertDialog dismisses itself after a button click.
 */
package app.lanradex.breeder.callbacks;

import android.content.DialogInterface;

import com.dravodor.mobile.activity.lanradex.breeder.BreederPetHealthActivity;

public class HealthDialogCancelListener implements DialogInterface.OnClickListener {
    public final BreederPetHealthActivity activity;

    public HealthDialogCancelListener(BreederPetHealthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
