/*
 * Handles a pick in the sterilize-choice dialog: which is both the index into sterilizeOptions for
 * the text view and the value stored in sterilized, so option order defines the stored value.
 */
package app.pet.publish;

import android.content.DialogInterface;

import com.dravodor.mobile.activity.adopt.publish.PetPubHealthActivity;

public class HealthChoiceListener implements DialogInterface.OnClickListener {
    public final PetPubHealthActivity activity;

    public HealthChoiceListener(PetPubHealthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.sterilizeText.setText(activity.sterilizeOptions[which]);
        activity.sterilized = which;
    }
}
