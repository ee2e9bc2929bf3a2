/*
 * Sends the result of saving an edited pet to the UI thread: success goes to PetEditResultTask
 * with the raw response, failure goes to PetEditErrorTask with the message.
 */
package app.team.pet;

import com.dravodor.mobile.activity.team.pet.ComPetEditInfoActivity;

import app.api.ResultCallback;

public class PetEditCallback implements ResultCallback<String> {
    public final ComPetEditInfoActivity activity;

    public PetEditCallback(ComPetEditInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String method, String message) {
        this.activity.runOnUiThread(new PetEditErrorTask(this, message));
    }

    @Override
    public void onSuccess(String data) {
        this.activity.runOnUiThread(new PetEditResultTask(this, data));
    }
}
