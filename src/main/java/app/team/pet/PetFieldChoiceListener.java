/*
 * Handles a choice in the sterilize dialog. The chosen index picks the label from sterilizeNames
 * for sterilizeView and is also stored as isSterilize, so choice 1 stores 1.
 */
package app.team.pet;

import android.content.DialogInterface;

import com.dravodor.mobile.activity.team.pet.ComPetEditInfoActivity;

public class PetFieldChoiceListener implements DialogInterface.OnClickListener {
    public final ComPetEditInfoActivity activity;

    public PetFieldChoiceListener(ComPetEditInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.sterilizeView.setText(this.activity.sterilizeNames[which]);
        this.activity.isSterilize = which;
    }
}
