/*
 * Opens the pet entry screen, BreederPetBasicActivity, when the add control on the breeder pet
 * list is clicked. It builds the explicit intent from the list activity's context and sends no
 * extras.
 */
package app.lanradex.breeder.callbacks;

import android.content.Intent;
import android.view.View;

import com.dravodor.mobile.activity.lanradex.breeder.BreederPetBasicActivity;
import com.dravodor.mobile.activity.lanradex.breeder.BreederPetListActivity;

public class BreederAddPetClickListener implements View.OnClickListener {
    public final BreederPetListActivity activity;

    public BreederAddPetClickListener(BreederPetListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity.context, BreederPetBasicActivity.class));
    }
}
