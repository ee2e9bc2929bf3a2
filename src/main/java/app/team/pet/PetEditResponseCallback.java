/*
 * Holds a chosen image's local path and target file name while an upload token is fetched. On
 * success, the token string goes to PetUploadRunTask on the UI thread, which uploads the file; on
 * failure, PetEditFailureTask shows the message and hides loading.
 */
package app.team.pet;

import com.dravodor.mobile.activity.team.pet.ComPetEditInfoActivity;

import app.api.ResultCallback;

public class PetEditResponseCallback implements ResultCallback<String> {
    public final ComPetEditInfoActivity activity;
    public final String filePath;
    public final String fileName;

    public PetEditResponseCallback(ComPetEditInfoActivity activity, String filePath, String fileName) {
        this.activity = activity;
        this.filePath = filePath;
        this.fileName = fileName;
    }

    @Override public void onFailure(String returnCode, String returnInfo) {
        activity.runOnUiThread(new PetEditFailureTask(this, returnInfo));
    }

    @Override public void onSuccess(String token) {
        activity.runOnUiThread(new PetUploadRunTask(this, token));
    }
}
