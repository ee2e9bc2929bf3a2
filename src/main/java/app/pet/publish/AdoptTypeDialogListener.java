/*
 * Dialog item listener that shows the chosen source option in the adopt activity's source view.
 */
package app.pet.publish;

import android.content.DialogInterface;

import com.dravodor.mobile.activity.adopt.publish.PetPubAdoptActivity;

public class AdoptTypeDialogListener implements DialogInterface.OnClickListener {
    public final PetPubAdoptActivity activity;

    public AdoptTypeDialogListener(PetPubAdoptActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is the tapped item's position and is used directly as an index into sourceOptions.
        activity.sourceView.setText(activity.sourceOptions[which]);
    }
}
