/*
 * Gender choice listener for the pet basic screen. It shows the chosen option's text and stores
 * its one-based code on the activity. which must be a valid index into genderOptions.
 */
package app.lanradex.breeder.callbacks;

import android.content.DialogInterface;

import com.dravodor.mobile.activity.lanradex.breeder.BreederPetBasicActivity;

/**
 * The stored gender is one-based: row 0 gives 1, and row 1 gives 2.
 */
public class BasicGenderOptionListener implements DialogInterface.OnClickListener {
    public final BreederPetBasicActivity activity;

    public BasicGenderOptionListener(BreederPetBasicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.genderView.setText(this.activity.genderOptions[which]);
        this.activity.gender = which + 1;
    }
}
