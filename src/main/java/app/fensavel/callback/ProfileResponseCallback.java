/*
 * Receives the profile request result and moves it onto the UI thread. A failure goes to
 * ProfileErrorTask with the message, and a success goes to ProfileSuccessTask with the raw
 * response.
 */
package app.fensavel.callback;

import com.dravodor.mobile.activity.fensavel.FensavelProfileActivity;

import app.api.ResultCallback;

public class ProfileResponseCallback implements ResultCallback<String> {

    public final FensavelProfileActivity activity;


    public ProfileResponseCallback(FensavelProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String statusCode, String errorMessage) {
        // statusCode is dropped; only errorMessage is toasted.
        activity.runOnUiThread(new ProfileErrorTask(ProfileResponseCallback.this, errorMessage));
    }

    @Override
    public void onSuccess(String responseString) {
        activity.runOnUiThread(new ProfileSuccessTask(ProfileResponseCallback.this, responseString));
    }

}
