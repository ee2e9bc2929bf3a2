package app.adopt.ui;

import android.app.Activity;

import app.api.ResultCallback;

/**
 * Posts the fensavel index result to the UI thread; context must be an Activity.
 */
public class LanraDexCallback implements ResultCallback<String> {

    public final FensavelIndexFragment fragment;

    public LanraDexCallback(FensavelIndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(String errorCode, String message) {
        ((Activity) fragment.context).runOnUiThread(new LanraDexErrorRunnable(this, message));
    }

    @Override
    public void onSuccess(String data) {
        ((Activity) fragment.context).runOnUiThread(new FensavelDetailParseTask(this, data));
    }
}
