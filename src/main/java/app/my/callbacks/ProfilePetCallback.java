package app.my.callbacks;

import com.dravodor.mobile.activity.my.ProfilePetActivity;

import app.api.ResultCallback;
import app.util.UiUtil;

/**
 * Loads one pet's details; the success reply is moved to the UI thread.
 */
public class ProfilePetCallback implements ResultCallback<String> {

    public final ProfilePetActivity activity;

    public ProfilePetCallback(ProfilePetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String url, String reason) {
        // Failures show the reason directly, without moving to the UI thread.
        UiUtil.showToast(activity.context, reason);
    }

    @Override
    public void onSuccess(String body) {
        activity.runOnUiThread(new PetDetailResponse(this, body));
    }
}
