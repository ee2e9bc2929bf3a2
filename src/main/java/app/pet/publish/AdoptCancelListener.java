/*
 * Dialog button listener for the adopt-publish activity; its click callback performs no action, so
 * the dialog simply closes.
 */
package app.pet.publish;

import android.content.DialogInterface;

import com.dravodor.mobile.activity.adopt.publish.PetPubAdoptActivity;

public class AdoptCancelListener implements DialogInterface.OnClickListener {
    public final PetPubAdoptActivity activity;

    public AdoptCancelListener(PetPubAdoptActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
