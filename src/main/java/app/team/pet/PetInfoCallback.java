/*
 * Routes the pet-info load result to the UI thread: PetInfoParseTask on success, PetInfoErrorTask
 * with the message on failure.
 */
package app.team.pet;

import com.dravodor.mobile.activity.team.pet.ComPetEditInfoActivity;

import app.api.ResultCallback;

public class PetInfoCallback implements ResultCallback<String> {
    public final ComPetEditInfoActivity activity;

    public PetInfoCallback(ComPetEditInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String method, String message) {
        this.activity.runOnUiThread(new PetInfoErrorTask(this, message));
    }

    @Override
    public void onSuccess(String data) {
        this.activity.runOnUiThread(new PetInfoParseTask(this, data));
    }
}
