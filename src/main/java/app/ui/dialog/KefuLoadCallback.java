/*
 * Answers the KefuDialog request by posting work to the UI thread. A failure shows the server
 * message as a toast, and a success parses the JSON. owner.context must be an Activity, or the
 * cast fails.
 */
package app.ui.dialog;

import android.app.Activity;

import app.api.ResultCallback;

public class KefuLoadCallback implements ResultCallback<String> {
    public final KefuDialog owner;

    public KefuLoadCallback(KefuDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(String code, String message) {
        ((Activity) owner.context).runOnUiThread(new ToastTask(this, message));
    }

    @Override
    public void onSuccess(String json) {
        ((Activity) owner.context).runOnUiThread(new WeixinImageLoadTask(this, json));
    }
}
