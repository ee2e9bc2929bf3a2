/*
 * Receives the outcome of the knowledge-list request and posts it to the list activity's UI
 * thread. A failure becomes an error task carrying the message, and a success becomes a parse task
 * carrying the raw JSON; the code argument is not used.
 */
package app.knowledge.listeners;

import com.dravodor.mobile.activity.knowledge.KnowledgeListActivity;

import app.api.ResultCallback;

/**
 * API callback for knowledge list fetching.
 */
public class KnowledgeListCallback implements ResultCallback<String> {

    public final KnowledgeListActivity activity;

    public KnowledgeListCallback(KnowledgeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String code, String message) {
        activity.runOnUiThread(new KnowledgeListErrorTask(this, message));
    }

    @Override
    public void onSuccess(String json) {
        activity.runOnUiThread(new KnowledgeListParseTask(this, json));
    }
}
