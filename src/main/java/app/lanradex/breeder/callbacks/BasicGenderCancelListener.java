/*
 * Negative-button listener for the gender dialog. It keeps the activity reference, but its click
 * leaves the stored gender and text unchanged.
 */
package app.lanradex.breeder.callbacks;

import android.content.DialogInterface;

import com.dravodor.mobile.activity.lanradex.breeder.BreederPetBasicActivity;

/**
 * Dialog listener with an empty body; the dialog only closes.
 */
public class BasicGenderCancelListener implements DialogInterface.OnClickListener {
    public final BreederPetBasicActivity activity;

    public BasicGenderCancelListener(BreederPetBasicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
