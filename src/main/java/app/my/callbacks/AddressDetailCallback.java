package app.my.callbacks;

import com.dravodor.mobile.activity.my.AddressUpdateActivity;

import app.api.ResultCallback;

/**
 * Address detail request callback; both outcomes are moved to the UI thread.
 */
public class AddressDetailCallback implements ResultCallback<String> {

    public final AddressUpdateActivity activity;

    public AddressDetailCallback(AddressUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String url, String reason) {
        activity.runOnUiThread(new AddressDetailErrorTask(this, reason));
    }

    @Override
    public void onSuccess(String body) {
        activity.runOnUiThread(new AddressDetailResponse(this, body));
    }
}
