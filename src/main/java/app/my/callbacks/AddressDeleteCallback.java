/*
 * Takes the result of an address delete request and hands it to a Runnable on the address list
 * activity's UI thread, which updates the toast, the list and the loading state.
 */
package app.my.callbacks;

import com.dravodor.mobile.activity.my.AddressListActivity;

import app.api.ResultCallback;

public class AddressDeleteCallback implements ResultCallback<String> {

    public final AddressListActivity activity;

    public AddressDeleteCallback(AddressListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String url, String reason) {
        // The failure reason becomes the toast text; the url is not used.
        activity.runOnUiThread(new AddressDeleteErrorTask(this, reason));
    }

    @Override
    public void onSuccess(String body) {
        activity.runOnUiThread(new AddressDeleteResponse(this, body));
    }
}
