/*
 * Dialog button listener for the basic-info publish activity whose click callback performs no
 * action, so the dialog just closes.
 */
package app.pet.publish;

import android.content.DialogInterface;

import com.dravodor.mobile.activity.adopt.publish.PetPubBasicActivity;

public class BasicCancelListener implements DialogInterface.OnClickListener {
    public final PetPubBasicActivity activity;

    public BasicCancelListener(PetPubBasicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
