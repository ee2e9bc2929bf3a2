/*
 * Applies a gender choice from the basic-info dialog. The chosen label is shown, and the stored
 * gender code is the clicked index plus one.
 */
package app.pet.publish;

import android.content.DialogInterface;

import com.dravodor.mobile.activity.adopt.publish.PetPubBasicActivity;

public class PetBasicChoiceListener implements DialogInterface.OnClickListener {

    public final PetPubBasicActivity activity;

    public PetBasicChoiceListener(PetPubBasicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dlg, int which) {
        this.activity.genderView.setText(this.activity.genders[which]);
        // Index 0 is stored as 1 and index 1 as 2, so no choice stores 0.
        this.activity.gender = which + 1;
    }
}
