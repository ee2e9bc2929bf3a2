/*
 * Receives breeder-list request results and moves each onto the UI thread through the fragment's
 * context, which must be an Activity. A failure becomes a BreederErrorTask carrying the second
 * argument; a success becomes a BreederListParser.
 */
package app.adopt.ui;

import android.app.Activity;

import app.api.ResultCallback;

public class FensavelListCallback implements ResultCallback<String> {
    public final FensavelListFragment fragment;

    public FensavelListCallback(FensavelListFragment fensavelListFragment) {
        this.fragment = fensavelListFragment;
    }

    @Override
    public void onFailure(String str, String str2) {
        ((Activity) this.fragment.context).runOnUiThread(new BreederErrorTask(this, str2));
    }

    @Override
    public void onSuccess(String str) {
        ((Activity) this.fragment.context).runOnUiThread(new BreederListParser(this, str));
    }
}
