/*
 * Takes the result of the address list request and posts either an error task or a response task
 * to the address list activity's UI thread.
 */
package app.my.callbacks;

import com.dravodor.mobile.activity.my.AddressListActivity;

import app.api.ResultCallback;

public class AddressListCallback implements ResultCallback<String> {

    public final AddressListActivity activity;

    public AddressListCallback(AddressListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String url, String reason) {
        activity.runOnUiThread(new AddressListErrorTask(this, reason));
    }

    @Override
    public void onSuccess(String body) {
        activity.runOnUiThread(new AddressListResponse(this, body));
    }
}
