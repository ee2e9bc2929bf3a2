/*
 * Bridges the network result back to the fragment's UI thread: a failure posts a
 * ConsultErrorRunnable with the message, and a success posts a ConsultListUpdater with the raw
 * response string.
 */
package app.home;

import android.app.Activity;

import app.api.ResultCallback;

public class ConsultCallback implements ResultCallback<String> {
    public final ConsultFragment fragment;

    public ConsultCallback(ConsultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(String errCode, String errMsg) {
        ((Activity) fragment.activity).runOnUiThread(new ConsultErrorRunnable(this, errMsg));
    }

    @Override
    public void onSuccess(String res) {
        ((Activity) fragment.activity).runOnUiThread(new ConsultListUpdater(this, res));
    }
}
