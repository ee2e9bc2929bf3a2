package app.lanradex.breeder.callbacks;

import android.content.DialogInterface;

import com.dravodor.mobile.activity.lanradex.breeder.BreederPetBasicActivity;

/**
 * Neutral button listener that does nothing beyond the dialog closing.
 */
public class BasicNeutralListener implements DialogInterface.OnClickListener {
    public final BreederPetBasicActivity activity;

    public BasicNeutralListener(BreederPetBasicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
