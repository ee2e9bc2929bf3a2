/*
 * Level dialog cancel listener. It leaves levelView's text as it was, since its click body is
 * empty.
 */
package app.lanradex.breeder.callbacks;

import android.content.DialogInterface;

import com.dravodor.mobile.activity.lanradex.breeder.BreederPetBasicActivity;

/**
 * Cancel (negative) button listener of the level dialog; it does nothing beyond the dialog closing.
 */
public class BasicLevelCancelListener implements DialogInterface.OnClickListener {
    public final BreederPetBasicActivity activity;

    public BasicLevelCancelListener(BreederPetBasicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
