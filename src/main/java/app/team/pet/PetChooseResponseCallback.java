/*
 * Routes the chooser's pet list result to the UI thread. A failure becomes PetChooseFailureTask
 * with returnInfo, and a success becomes PetChooseListSuccessTask with the response string to
 * parse.
 */
package app.team.pet;

import com.dravodor.mobile.activity.team.pet.ComPetChooseActivity;

import app.api.ResultCallback;

public class PetChooseResponseCallback implements ResultCallback<String> {
    public final ComPetChooseActivity activity;

    public PetChooseResponseCallback(ComPetChooseActivity activity) {
        this.activity = activity;
    }

    @Override public void onFailure(String returnCode, String returnInfo) {
        activity.runOnUiThread(new PetChooseFailureTask(this, returnInfo));
    }

    @Override public void onSuccess(String response) {
        activity.runOnUiThread(new PetChooseListSuccessTask(this, response));
    }
}
