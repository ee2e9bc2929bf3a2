/*
 * Receives the mall home request result and moves its handling onto the UI thread. Success parses
 * the body, and failure only stops the refresh spinner. The fragment's context must be an
 * Activity.
 */
package app.home;

import android.app.Activity;

import app.api.ResultCallback;

public class MallRequestCallback implements ResultCallback<String> {
    public final MallFragment fragment;

    public MallRequestCallback(MallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(String code, String message) {
        ((Activity) fragment.context).runOnUiThread(new RefreshDoneTask(this));
    }

    @Override
    public void onSuccess(String string) {
        ((Activity) fragment.context).runOnUiThread(new HomeDataParseTask(this, string));
    }
}
