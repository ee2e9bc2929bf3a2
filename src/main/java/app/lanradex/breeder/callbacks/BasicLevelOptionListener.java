/*
 * Level choice listener for the pet basic screen. It copies the chosen option's text into
 * levelView, and the text alone records the choice.
 */
package app.lanradex.breeder.callbacks;

import android.content.DialogInterface;

import com.dravodor.mobile.activity.lanradex.breeder.BreederPetBasicActivity;

public class BasicLevelOptionListener implements DialogInterface.OnClickListener {
    public final BreederPetBasicActivity activity;

    public BasicLevelOptionListener(BreederPetBasicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which must be a valid index into levelOptions; only the text is set, and no id is
        // stored.
        this.activity.levelView.setText(this.activity.levelOptions[which]);
    }
}
