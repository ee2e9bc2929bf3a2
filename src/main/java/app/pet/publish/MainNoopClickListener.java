/*
 * A dialog click listener whose onClick ignores the click; the held activity is not read here.
 */
package app.pet.publish;

import android.content.DialogInterface;

import com.dravodor.mobile.activity.adopt.publish.PetPubMainActivity;

public class MainNoopClickListener implements DialogInterface.OnClickListener {

    public final PetPubMainActivity activity;

    public MainNoopClickListener(PetPubMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dlg, int which) {}
}
