/*
 * Routes the result of saving an uploaded photo record to the UI thread: PetPhotoAddTask on
 * success, PetPhotoAddErrorTask with the message on failure.
 */
package app.team.pet;

import com.dravodor.mobile.activity.team.pet.ComPetPhotoActivity;

import app.api.ResultCallback;

public class PetPhotoAddCallback implements ResultCallback<String> {
    public final ComPetPhotoActivity activity;

    public PetPhotoAddCallback(ComPetPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String method, String message) {
        this.activity.runOnUiThread(new PetPhotoAddErrorTask(this, message));
    }

    @Override
    public void onSuccess(String data) {
        this.activity.runOnUiThread(new PetPhotoAddTask(this, data));
    }
}
