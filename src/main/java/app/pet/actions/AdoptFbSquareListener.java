/*
 * Handles a link click inside a PetIntroItem by starting AdoptFbSquareActivity from the pet detail
 * screen.
 */
package app.pet.actions;

import android.content.Intent;

import com.dravodor.mobile.activity.adopt.AdoptFbSquareActivity;
import com.dravodor.mobile.activity.dravodor.PetDetailActivity;
import com.dravodor.mobile.view.PetIntroItem.OnLinkClickListener;

public class AdoptFbSquareListener implements OnLinkClickListener {

    public final PetDetailActivity activity;

    public AdoptFbSquareListener(PetDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void perform() {
        // No extras are attached, so the started screen gets nothing about the current pet.
        activity.startActivity(new Intent(activity.context, AdoptFbSquareActivity.class));
    }
}
