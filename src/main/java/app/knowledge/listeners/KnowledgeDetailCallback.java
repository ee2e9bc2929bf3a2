/*
 * Receives the outcome of the detail request and moves it onto the activity's UI thread as a
 * Runnable. A failure becomes an error task that carries the message, and a success becomes a
 * parse task that carries the raw JSON; the code argument is not used.
 */
package app.knowledge.listeners;

import com.dravodor.mobile.activity.knowledge.KnowledgeDetailActivity;

import app.api.ResultCallback;

/**
 * API callback for knowledge detail page.
 */
public class KnowledgeDetailCallback implements ResultCallback<String> {

    public final KnowledgeDetailActivity activity;

    public KnowledgeDetailCallback(KnowledgeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String code, String message) {
        activity.runOnUiThread(new KnowledgeDetailErrorTask(this, message));
    }

    @Override
    public void onSuccess(String json) {
        activity.runOnUiThread(new KnowledgeDetailParseTask(this, json));
    }
}
