/*
 * Runs on the UI thread after a failed detail request, showing the failure message as a toast and
 * then ending the pull-to-refresh state so the page can be pulled again.
 */
package app.knowledge.listeners;

import app.util.UiUtil;

/**
 * Shows an error message for the detail page.
 */
public class KnowledgeDetailErrorTask implements Runnable {

    public final KnowledgeDetailCallback owner;
    public final String message;

    public KnowledgeDetailErrorTask(KnowledgeDetailCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(owner.activity.context, message);
        owner.activity.scrollWrap.onRefreshComplete();
    }
}
