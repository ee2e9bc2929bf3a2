/*
 * Confirm-dialog listener that starts MapChooseActivity for a result with is_need_img set to
 * false. The result returns to the activity under the REQUEST_LOCATION request code. Cancel does
 * nothing.
 */
package app.pet.actions;

import android.content.Intent;

import app.ui.dialog.ConfirmDialog;
import com.dravodor.mobile.activity.common.MapChooseActivity;
import com.dravodor.mobile.activity.dravodor.PetPushManageActivity;

public class PetPushLocationListener implements ConfirmDialog.ConfirmListener{
    public final PetPushManageActivity activity;

    public PetPushLocationListener(PetPushManageActivity activity){
        this.activity = activity;
    }

    @Override
    public void onConfirm(){
        activity.startActivityForResult(new Intent(activity.context, MapChooseActivity.class).putExtra("is_need_img", false), PetPushManageActivity.REQUEST_LOCATION);
    }

    @Override
    public void onCancel(){
        // nothing to do
    }
}
