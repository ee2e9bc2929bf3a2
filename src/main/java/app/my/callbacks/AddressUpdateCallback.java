/*
 * Hands the address save reply to one of two UI-thread tasks, AddressUpdateErrorTask with the
 * failure reason or AddressUpdateResponse with the raw body.
 */
package app.my.callbacks;

import com.dravodor.mobile.activity.my.AddressUpdateActivity;

import app.api.ResultCallback;

/**
 * Address update request callback; both outcomes are moved to the UI thread.
 */
public class AddressUpdateCallback implements ResultCallback<String> {

    public final AddressUpdateActivity activity;

    public AddressUpdateCallback(AddressUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String url, String reason) {
        // The url argument is dropped, and only the reason reaches the toast.
        activity.runOnUiThread(new AddressUpdateErrorTask(this, reason));
    }

    @Override
    public void onSuccess(String body) {
        activity.runOnUiThread(new AddressUpdateResponse(this, body));
    }
}
