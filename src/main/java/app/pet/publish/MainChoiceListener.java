/*
 * Forwards a dialog choice on the main publish screen to PetPubMainActivity.updateStatusFor,
 * passing the clicked index unchanged.
 */
package app.pet.publish;

import android.content.DialogInterface;

import com.dravodor.mobile.activity.adopt.publish.PetPubMainActivity;

public class MainChoiceListener implements DialogInterface.OnClickListener {

    public final PetPubMainActivity activity;

    public MainChoiceListener(PetPubMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dlg, int which) {
        PetPubMainActivity.updateStatusFor(this.activity, which);
    }
}
