/*
 * Routes the pet profile result to the UI thread. A failure becomes PetProfileFailureTask with
 * returnInfo, and a success becomes PetProfileSuccessTask with the raw response.
 */
package app.team.pet;

import com.dravodor.mobile.activity.team.pet.ComPetProfileActivity;

import app.api.ResultCallback;

public class PetProfileResponseCallback implements ResultCallback<String> {
    public final ComPetProfileActivity activity;

    public PetProfileResponseCallback(ComPetProfileActivity activity) {
        this.activity = activity;
    }

    @Override public void onFailure(String returnCode, String returnInfo) {
        activity.runOnUiThread(new PetProfileFailureTask(this, returnInfo));
    }

    @Override public void onSuccess(String response) {
        activity.runOnUiThread(new PetProfileSuccessTask(this, response));
    }
}
