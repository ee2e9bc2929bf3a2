/*
 * Dialog button handler whose onClick does nothing. It holds the activity but never uses it.
 */
package app.pet.actions;

import android.content.DialogInterface;

import com.dravodor.mobile.activity.dravodor.PetPushManageActivity;

public class PetPushDismissClickListener implements DialogInterface.OnClickListener{
    public final PetPushManageActivity activity;

    public PetPushDismissClickListener(PetPushManageActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which){
    }
}
