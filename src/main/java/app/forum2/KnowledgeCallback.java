package app.forum2;

import app.api.ResultCallback;

/**
 * Posts the category request outcome to the UI thread, because the runnables touch views.
 */
public class KnowledgeCallback implements ResultCallback<String> {
    public final KnowledgeFragment fragment;

    public KnowledgeCallback(KnowledgeFragment knowledgeFragment) {
        fragment = knowledgeFragment;
    }

    @Override
    public void onFailure(String errorCode, String errorMsg) {
        fragment.getActivity().runOnUiThread(new KnowledgeErrorRunnable(this, errorMsg));
    }

    @Override
    public void onSuccess(String response) {
        fragment.getActivity().runOnUiThread(new KnowledgeCategoryParser(this, response));
    }
}
