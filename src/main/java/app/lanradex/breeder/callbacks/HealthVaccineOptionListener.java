/*
 * Vaccine choice listener for the pet health screen. It writes the chosen option's text into
 * vaccineText and stores no separate id, so that text holds the choice.
 */
package app.lanradex.breeder.callbacks;

import android.content.DialogInterface;

import com.dravodor.mobile.activity.lanradex.breeder.BreederPetHealthActivity;

/**
 * Puts the chosen vaccine option in its text field.
 */
public class HealthVaccineOptionListener implements DialogInterface.OnClickListener {
    public final BreederPetHealthActivity activity;

    public HealthVaccineOptionListener(BreederPetHealthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which indexes vaccineOptions, so the dialog must list the same array in the same order.
        activity.vaccineText.setText(activity.vaccineOptions[which]);
    }
}
