/*
 * Receives the result of deleting a pet family member and posts handling to the UI thread.
 * DeletePetOwnerTask parses a success, and DeletePetOwnerErrorTask gets the failure content.
 */
package app.note;

import com.dravodor.mobile.activity.note.UserPetFamilyActivity;

import app.api.ResultCallback;

public class DeletePetOwnerCallback implements ResultCallback<String> {

    public final UserPetFamilyActivity activity;

    public DeletePetOwnerCallback(UserPetFamilyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String responseCode, String responseContent) {
        activity.runOnUiThread(new DeletePetOwnerErrorTask(this, responseContent));
    }

    @Override
    public void onSuccess(String s) {
        activity.runOnUiThread(new DeletePetOwnerTask(this, s));
    }
}
