/*
 * Dialog button listener bound to the pet main activity whose onClick does nothing, so the button
 * only lets the dialog close as it normally would.
 */
package app.lanradex.breeder.callbacks;

import android.content.DialogInterface;

import com.dravodor.mobile.activity.lanradex.breeder.BreederPetMainActivity;

public class PetMainDismissListener implements DialogInterface.OnClickListener {
    public final BreederPetMainActivity activity;

    public PetMainDismissListener(BreederPetMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
