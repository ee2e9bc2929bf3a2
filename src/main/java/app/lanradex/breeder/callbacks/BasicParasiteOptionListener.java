/*
 * Parasite choice listener for the pet basic screen. It shows the chosen option's text and stores
 * no id, so parasiteView's text alone holds the choice.
 */
package app.lanradex.breeder.callbacks;

import android.content.DialogInterface;

import com.dravodor.mobile.activity.lanradex.breeder.BreederPetBasicActivity;

/**
 * Sets the parasite text from the chosen row; which indexes parasiteOptions.
 */
public class BasicParasiteOptionListener implements DialogInterface.OnClickListener {
    public final BreederPetBasicActivity activity;

    public BasicParasiteOptionListener(BreederPetBasicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.parasiteView.setText(this.activity.parasiteOptions[which]);
    }
}
