/*
 * Receives the outcome of the category-index request and posts it to the index activity's UI
 * thread. A failure becomes an error task carrying the message, and a success becomes a parse task
 * carrying the raw JSON; the code argument is not used.
 */
package app.knowledge.listeners;

import com.dravodor.mobile.activity.knowledge.KnowledgeIndexActivity;

import app.api.ResultCallback;

/**
 * API callback for knowledge index data.
 */
public class KnowledgeIndexCallback implements ResultCallback<String> {

    public final KnowledgeIndexActivity activity;

    public KnowledgeIndexCallback(KnowledgeIndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String code, String message) {
        activity.runOnUiThread(new KnowledgeIndexErrorTask(this, message));
    }

    @Override
    public void onSuccess(String json) {
        activity.runOnUiThread(new KnowledgeIndexParseTask(this, json));
    }
}
