/*
 * First step of a photo upload. The upload-token request reports here. On success, the token and
 * the local filePath go to PetPhotoUploadTask on the UI thread; on failure,
 * PetPhotoUploadErrorTask shows the message.
 */
package app.team.pet;

import com.dravodor.mobile.activity.team.pet.ComPetPhotoActivity;

import app.api.ResultCallback;

public class PetPhotoUploadStartCallback implements ResultCallback<String> {
    public final ComPetPhotoActivity activity;
    /**
     * Local path of the chosen image; its extension is reused in the remote name.
     */
    public final String filePath;

    public PetPhotoUploadStartCallback(ComPetPhotoActivity activity, String filePath) {
        this.activity = activity;
        this.filePath = filePath;
    }

    @Override
    public void onFailure(String method, String message) {
        this.activity.runOnUiThread(new PetPhotoUploadErrorTask(this, message));
    }

    @Override
    public void onSuccess(String token) {
        this.activity.runOnUiThread(new PetPhotoUploadTask(this, token));
    }
}
