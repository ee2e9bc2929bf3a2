/*
 * Pet edit dialog listener whose onClick is empty. It takes the edit activity only to store it,
 * and clicking runs no code at all.
 */
package app.team.pet;

import android.content.DialogInterface;

import com.dravodor.mobile.activity.team.pet.ComPetEditInfoActivity;

public class PetEditDialogNoopListener implements DialogInterface.OnClickListener {
    public final ComPetEditInfoActivity activity;

    public PetEditDialogNoopListener(ComPetEditInfoActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(DialogInterface dialog, int which) {
        // do nothing
    }
}
