/*
 * Routes the pet delete result for the author activity onto the UI thread. A failure goes to
 * PetDeleteFailureTask with returnInfo, and a success goes to PetDeleteSuccessTask with the
 * response to parse.
 */
package app.team.pet;

import com.dravodor.mobile.activity.team.pet.ComPetAuthorActivity;

import app.api.ResultCallback;

public class PetDeleteResponseCallback implements ResultCallback<String> {
    public final ComPetAuthorActivity activity;

    public PetDeleteResponseCallback(ComPetAuthorActivity activity) {
        this.activity = activity;
    }

    @Override public void onFailure(String returnCode, String returnInfo) {
        activity.runOnUiThread(new PetDeleteFailureTask(this, returnInfo));
    }

    @Override public void onSuccess(String response) {
        activity.runOnUiThread(new PetDeleteSuccessTask(this, response));
    }
}
