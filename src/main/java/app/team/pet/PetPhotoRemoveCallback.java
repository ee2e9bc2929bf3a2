/*
 * Carries the grid position of a photo being deleted together with the activity, so the UI-thread
 * tasks know which entry to drop. Success goes to PetPhotoRemoveTask and failure to
 * PetPhotoRemoveErrorTask.
 */
package app.team.pet;

import com.dravodor.mobile.activity.team.pet.ComPetPhotoActivity;

import app.api.ResultCallback;

public class PetPhotoRemoveCallback implements ResultCallback<String> {
    public final ComPetPhotoActivity activity;
    /**
     * Fixed when the delete request is made.
     */
    public final int position;

    public PetPhotoRemoveCallback(ComPetPhotoActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onFailure(String method, String message) {
        this.activity.runOnUiThread(new PetPhotoRemoveErrorTask(this, message));
    }

    @Override
    public void onSuccess(String data) {
        this.activity.runOnUiThread(new PetPhotoRemoveTask(this, data));
    }
}
