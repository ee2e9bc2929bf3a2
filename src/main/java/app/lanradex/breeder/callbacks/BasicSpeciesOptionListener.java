/*
 * Species choice listener for the pet basic screen. It shows the chosen option's text and stores
 * an id offset from the row index. which must index speciesOptions.
 */
package app.lanradex.breeder.callbacks;

import android.content.DialogInterface;

import com.dravodor.mobile.activity.lanradex.breeder.BreederPetBasicActivity;

public class BasicSpeciesOptionListener implements DialogInterface.OnClickListener {
    public final BreederPetBasicActivity activity;

    public BasicSpeciesOptionListener(BreederPetBasicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.speciesView.setText(this.activity.speciesOptions[which]);
        // speciesId is offset by 2, so row 0 gives 2 and row 1 gives 3.
        this.activity.speciesId = which + 2;
    }
}
