/*
 * Receives results of requests made with an AdoptIndexFragment and posts them to the UI thread.
 * Failures go to AdoptFailureRunnable with the message, and response text goes to TeamEntryTask.
 */
package app.adopt.ui;

import android.app.Activity;

import app.api.ResultCallback;

public class AdoptIndexCallback implements ResultCallback<String> {
    public final AdoptIndexFragment fragment;

    public AdoptIndexCallback(AdoptIndexFragment adoptIndexFragment) {
        this.fragment = adoptIndexFragment;
    }

    /**
     * The code argument is ignored. The cast to Activity holds because initViews sets context from
     * getActivity().
     */
    @Override // app.api.ResultCallback
    public void onFailure(String code, String msg) {
        ((Activity) this.fragment.context).runOnUiThread(new AdoptFailureRunnable(this, msg));
    }

    @Override // app.api.ResultCallback
    public void onSuccess(String str) {
        ((Activity) this.fragment.context).runOnUiThread(new TeamEntryTask(this, str));
    }
}
