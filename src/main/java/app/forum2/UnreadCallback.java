/*
 * Receives the unread-status reply for ForumIndexFragment and hands it to UnreadParser on the UI
 * thread; failures are ignored.
 */
package app.forum2;

import android.app.Activity;

import app.api.ResultCallback;

public class UnreadCallback implements ResultCallback<String> {
    public final ForumIndexFragment fragment;

    public UnreadCallback(ForumIndexFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onSuccess(String json) {
        Activity activity = fragment.getActivity();
        // A null activity means the fragment is detached, and the reply is dropped.
        if (activity != null) activity.runOnUiThread(new UnreadParser(this, json));
    }

    @Override
    public void onFailure(String code, String msg) {

    }
}
