/*
 * Receives the result of loading the pet family list and posts handling to the UI thread.
 * ParsePetOwnerListTask parses a success, and PetOwnerListErrorTask gets the failure content.
 */
package app.note;

import com.dravodor.mobile.activity.note.UserPetFamilyActivity;

import app.api.ResultCallback;

public class PetOwnerListCallback implements ResultCallback<String> {

    public final UserPetFamilyActivity activity;

    public PetOwnerListCallback(UserPetFamilyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String responseCode, String responseContent) {
        activity.runOnUiThread(new PetOwnerListErrorTask(this, responseContent));
    }

    @Override
    public void onSuccess(String s) {
        activity.runOnUiThread(new ParsePetOwnerListTask(this, s));
    }
}
