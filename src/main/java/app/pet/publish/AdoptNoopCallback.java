package app.pet.publish;

import app.pet.event.EventCallback;

import com.dravodor.mobile.activity.adopt.publish.PetPubAdoptActivity;

/**
 * Event callback that ignores every result it receives.
 */
public class AdoptNoopCallback implements EventCallback {
    public final PetPubAdoptActivity activity;

    public AdoptNoopCallback(PetPubAdoptActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object value) {
    }
}
