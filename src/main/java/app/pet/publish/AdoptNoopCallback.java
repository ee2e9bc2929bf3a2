/*
 * Accepts any result for the adopt screen and does nothing with it, because onResult has an empty
 * body.
 */
package app.pet.publish;

import app.callback.ResultCallback;

import com.dravodor.mobile.activity.adopt.publish.PetPubAdoptActivity;

public class AdoptNoopCallback implements ResultCallback {
    public final PetPubAdoptActivity activity;

    public AdoptNoopCallback(PetPubAdoptActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object value) {
    }
}
