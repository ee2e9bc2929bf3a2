/*
 * Forwards the knowledge endpoint's answer to the UI thread. Success goes to
 * KnowledgeCategoryParser and failure to KnowledgeErrorRunnable with the message. When the
 * fragment has no activity, neither runnable is posted.
 */
package app.forum2;

import android.app.Activity;

import app.api.ResultCallback;

public class KnowledgeCallback implements ResultCallback<String> {
    public final KnowledgeFragment fragment;

    public KnowledgeCallback(KnowledgeFragment knowledgeFragment) {
        fragment = knowledgeFragment;
    }

    @Override
    public void onFailure(String errorCode, String errorMsg) {
        Activity activity = fragment.getActivity();
        if (activity != null) activity.runOnUiThread(new KnowledgeErrorRunnable(this, errorMsg));
    }

    @Override
    public void onSuccess(String response) {
        Activity activity = fragment.getActivity();
        if (activity != null) activity.runOnUiThread(new KnowledgeCategoryParser(this, response));
    }
}
