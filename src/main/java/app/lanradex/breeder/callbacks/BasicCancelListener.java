/*
 * Dialog button listener bound to the basic pet activity whose onClick does nothing, so pressing
 * that button only lets the dialog close as it normally would.
 */
package app.lanradex.breeder.callbacks;

import android.content.DialogInterface;

import com.dravodor.mobile.activity.lanradex.breeder.BreederPetBasicActivity;

public class BasicCancelListener implements DialogInterface.OnClickListener {
    public final BreederPetBasicActivity activity;

    public BasicCancelListener(BreederPetBasicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
