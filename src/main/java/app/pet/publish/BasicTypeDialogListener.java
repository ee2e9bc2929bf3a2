/*
 * Dialog item listener that records the chosen species by showing its name and storing a one-based
 * id on the basic activity.
 */
package app.pet.publish;

import android.content.DialogInterface;

import com.dravodor.mobile.activity.adopt.publish.PetPubBasicActivity;

public class BasicTypeDialogListener implements DialogInterface.OnClickListener {
    public final PetPubBasicActivity activity;

    public BasicTypeDialogListener(PetPubBasicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.speciesView.setText(activity.categories[which]);
        // Positions are zero-based while speciesId is one-based, so the first category at position
        // 0 stores id 1.
        activity.speciesId = which + 1;
    }
}
