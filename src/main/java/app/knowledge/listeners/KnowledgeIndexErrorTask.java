/*
 * Runs on the UI thread after a failed index request, showing the failure message as a toast and
 * then ending the pull-to-refresh state so the user can pull again.
 */
package app.knowledge.listeners;

import app.util.UiUtil;

/**
 * Shows a toast and stops refresh indicator.
 */
public class KnowledgeIndexErrorTask implements Runnable {

    public final KnowledgeIndexCallback owner;
    public final String message;

    public KnowledgeIndexErrorTask(KnowledgeIndexCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(owner.activity.context, message);
        owner.activity.scrollWrap.onRefreshComplete();
    }
}
