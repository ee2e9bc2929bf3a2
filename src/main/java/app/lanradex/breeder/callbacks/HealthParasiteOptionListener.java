/*
 * Parasite choice listener for the pet health screen. It writes the chosen option's text into
 * parasiteText and stores no separate id, so that text holds the choice.
 */
package app.lanradex.breeder.callbacks;

import android.content.DialogInterface;

import com.dravodor.mobile.activity.lanradex.breeder.BreederPetHealthActivity;

/**
 * Puts the chosen parasite option in its text field.
 */
public class HealthParasiteOptionListener implements DialogInterface.OnClickListener {
    public final BreederPetHealthActivity activity;

    public HealthParasiteOptionListener(BreederPetHealthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which indexes parasiteOptions, so the dialog must list them in the same order.
        activity.parasiteText.setText(activity.parasiteOptions[which]);
    }
}
