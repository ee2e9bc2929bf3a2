/*
 * Result callback for the fensavel intro load. On failure it posts a FensavelFailureRunnable with
 * the message; on success it posts a FensavelInfoRunnable with the reply. Both go onto the UI
 * thread of the fragment's Activity context.
 */
package app.adopt.ui;

import android.app.Activity;

import app.api.ResultCallback;

public class FensavelIntroCallback implements ResultCallback<String> {
    public final FensavelFragment2 fragment;

    public FensavelIntroCallback(FensavelFragment2 fensavelFragment2) {
        this.fragment = fensavelFragment2;
    }

    @Override // app.api.ResultCallback
    public void onFailure(String code, String msg) {
        ((Activity) this.fragment.context).runOnUiThread(new FensavelFailureRunnable(this, msg));
    }

    @Override // app.api.ResultCallback
    public void onSuccess(String str) {
        ((Activity) this.fragment.context).runOnUiThread(new FensavelInfoRunnable(this, str));
    }
}
