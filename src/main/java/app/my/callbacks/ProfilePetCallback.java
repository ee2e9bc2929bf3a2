package app.my.callbacks;

import com.dravodor.mobile.activity.my.ProfilePetActivity;

import app.api.ResultCallback;

/**
 * Loads one pet's details; the reply and a failure are moved to the UI thread.
 */
public class ProfilePetCallback implements ResultCallback<String> {

    public final ProfilePetActivity activity;

    public ProfilePetCallback(ProfilePetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String url, String reason) {
        activity.runOnUiThread(new PetDetailErrorTask(this, reason));
    }

    @Override
    public void onSuccess(String body) {
        activity.runOnUiThread(new PetDetailResponse(this, body));
    }
}
