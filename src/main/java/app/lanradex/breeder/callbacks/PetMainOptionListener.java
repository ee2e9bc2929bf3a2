/*
 * Turns a choice in the pet main status dialog into a status code and passes it to
 * BreederPetMainActivity.requestStatusChange.
 */
package app.lanradex.breeder.callbacks;

import android.content.DialogInterface;

import com.dravodor.mobile.activity.lanradex.breeder.BreederPetMainActivity;

public class PetMainOptionListener implements DialogInterface.OnClickListener {
    public final BreederPetMainActivity activity;

    public PetMainOptionListener(BreederPetMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // the third option maps to status 4 (delete)
        if (which == 2) {
            which = 4;
        }
        // Every other index is passed unchanged, so index 0 sends 0, index 1 sends 1 and index 2
        // sends 4.
        BreederPetMainActivity.requestStatusChange(this.activity, which);
    }
}
