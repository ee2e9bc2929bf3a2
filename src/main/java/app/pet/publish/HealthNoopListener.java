/*
 * Dialog click listener for the health screen whose onClick body is empty, so a click changes no
 * state on the activity.
 */
package app.pet.publish;

import android.content.DialogInterface;

import com.dravodor.mobile.activity.adopt.publish.PetPubHealthActivity;

public class HealthNoopListener implements DialogInterface.OnClickListener {
    public final PetPubHealthActivity activity;

    public HealthNoopListener(PetPubHealthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
