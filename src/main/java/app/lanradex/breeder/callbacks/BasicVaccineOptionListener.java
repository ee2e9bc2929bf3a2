/*
 * Vaccine choice listener for the pet basic screen. It shows the chosen option's text and stores
 * no id, so vaccineView's text alone records the choice.
 */
package app.lanradex.breeder.callbacks;

import android.content.DialogInterface;

import com.dravodor.mobile.activity.lanradex.breeder.BreederPetBasicActivity;

/**
 * Sets the vaccine text from the chosen row; which must be a valid index into vaccineOptions.
 */
public class BasicVaccineOptionListener implements DialogInterface.OnClickListener {
    public final BreederPetBasicActivity activity;

    public BasicVaccineOptionListener(BreederPetBasicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.vaccineView.setText(this.activity.vaccineOptions[which]);
    }
}
