/*
 * Result callback for the fensavel apply request. On failure it posts a FensavelApplyErrorTask
 * with the second, message argument; on success it posts a FensavelApplyParser with the reply.
 * Both go through the fragment's Activity context.
 */
package app.adopt.ui;

import android.app.Activity;

import app.api.ResultCallback;

/**
 * Hands both results of the fensavel request back to the UI thread.
 */
public class FensavelApplyCallback implements ResultCallback<String> {
    public final FensavelIndexFragment fragment;

    public FensavelApplyCallback(FensavelIndexFragment fensavelIndexFragment) {
        this.fragment = fensavelIndexFragment;
    }

    @Override
    public void onFailure(String str, String str2) {
        ((Activity) this.fragment.context).runOnUiThread(new FensavelApplyErrorTask(this, str2));
    }

    @Override
    public void onSuccess(String str) {
        ((Activity) this.fragment.context).runOnUiThread(new FensavelApplyParser(this, str));
    }
}
