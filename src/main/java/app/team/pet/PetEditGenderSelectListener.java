/*
 * Click listener for the gender choice dialog on the pet edit screen. It shows the chosen name and
 * stores the gender on the activity.
 */
package app.team.pet;

import android.content.DialogInterface;

import com.dravodor.mobile.activity.team.pet.ComPetEditInfoActivity;

public class PetEditGenderSelectListener implements DialogInterface.OnClickListener {
    public final ComPetEditInfoActivity activity;

    public PetEditGenderSelectListener(ComPetEditInfoActivity activity) {
        this.activity = activity;
    }

    /**
     * which is the 0-based dialog index, while gender is stored 1-based; for example, index 0
     * gives gender 1.
     */
    @Override public void onClick(DialogInterface dialog, int which) {
        // which must be a valid index into genderNames, or this line throws
        // ArrayIndexOutOfBoundsException before gender changes.
        activity.genderView.setText(activity.genderNames[which]);
        activity.gender = which + 1;
    }
}
