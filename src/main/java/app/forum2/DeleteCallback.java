/*
 * Moves a delete result onto the UI thread, passing the JSON to DeleteResultRunnable or the
 * message to DeleteErrorRunnable, each holding this callback and its position.
 */
package app.forum2;

import android.app.Activity;

import app.api.ResultCallback;

public class DeleteCallback implements ResultCallback<String> {
    public final AccountBookFragment fragment;
    public final int position;

    public DeleteCallback(AccountBookFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }
    @Override
    public void onSuccess(String json) {
        // getActivity() is null once the fragment is detached, and then the result is dropped.
        Activity activity = fragment.getActivity();
        if (activity != null) activity.runOnUiThread(new DeleteResultRunnable(this, json));

    }

    @Override
    public void onFailure(String code, String msg) {
        Activity activity = fragment.getActivity();
        if (activity != null) activity.runOnUiThread(new DeleteErrorRunnable(this, msg));
    }
}
