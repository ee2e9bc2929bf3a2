/*
 * Receives the result of adding a pet family member and posts handling to the UI thread.
 * ParseAddPetOwnerTask parses a success, and AddPetOwnerErrorTask gets the response content of a
 * failure.
 */
package app.note;

import com.dravodor.mobile.activity.note.UserPetFamilyActivity;

import app.api.ResultCallback;

public class AddPetOwnerCallback implements ResultCallback<String> {

    public final UserPetFamilyActivity activity;

    public AddPetOwnerCallback(UserPetFamilyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String responseCode, String responseContent) {
        activity.runOnUiThread(new AddPetOwnerErrorTask(this, responseContent));
    }

    @Override
    public void onSuccess(String s) {
        activity.runOnUiThread(new ParseAddPetOwnerTask(this, s));
    }
}
