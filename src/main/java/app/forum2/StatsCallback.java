/*
 * Posts the home statistics answer to the UI thread, to StatsSuccessRunnable or
 * StatsErrorRunnable. When the fragment has no activity, for example after it is detached, nothing
 * is posted.
 */
package app.forum2;

import android.app.Activity;

import app.api.ResultCallback;

public class StatsCallback implements ResultCallback<String> {
    public final ForumFragment fragment;

    public StatsCallback(ForumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(String errorCode, String errorMsg) {
        Activity activity = fragment.getActivity();
        if (activity != null) activity.runOnUiThread(new StatsErrorRunnable(this, errorMsg));
    }

    @Override
    public void onSuccess(String response) {
        Activity activity = fragment.getActivity();
        if (activity != null) activity.runOnUiThread(new StatsSuccessRunnable(this, response));
    }
}
