/*
 * Copies a result, cast to String, into the adopt activity's demand view.
 */
package app.pet.publish;

import app.callback.ResultCallback;

import com.dravodor.mobile.activity.adopt.publish.PetPubAdoptActivity;

public class AdoptTextCallback implements ResultCallback {
    public final PetPubAdoptActivity activity;

    public AdoptTextCallback(PetPubAdoptActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object t) {
        activity.demandView.setText((String) t);
    }
}
