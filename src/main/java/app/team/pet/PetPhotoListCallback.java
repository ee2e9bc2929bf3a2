/*
 * Routes the photo-list response to the UI thread: PetPhotoListTask on success,
 * PetPhotoListErrorTask with the message on failure.
 */
package app.team.pet;

import com.dravodor.mobile.activity.team.pet.ComPetPhotoActivity;

import app.api.ResultCallback;

public class PetPhotoListCallback implements ResultCallback<String> {
    public final ComPetPhotoActivity activity;

    public PetPhotoListCallback(ComPetPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String method, String message) {
        this.activity.runOnUiThread(new PetPhotoListErrorTask(this, message));
    }

    @Override
    public void onSuccess(String data) {
        this.activity.runOnUiThread(new PetPhotoListTask(this, data));
    }
}
