/*
 * Routes the author pet list result to the UI thread. A failure becomes PetAuthorFailureTask with
 * returnInfo, and a success becomes PetAuthorListSuccessTask with the response text, which the
 * task parses there.
 */
package app.team.pet;

import com.dravodor.mobile.activity.team.pet.ComPetAuthorActivity;

import app.api.ResultCallback;

public class PetAuthorResponseCallback implements ResultCallback<String> {
    public final ComPetAuthorActivity activity;

    public PetAuthorResponseCallback(ComPetAuthorActivity activity) {
        this.activity = activity;
    }

    @Override public void onFailure(String returnCode, String returnInfo) {
        activity.runOnUiThread(new PetAuthorFailureTask(this, returnInfo));
    }

    @Override public void onSuccess(String response) {
        activity.runOnUiThread(new PetAuthorListSuccessTask(this, response));
    }
}
