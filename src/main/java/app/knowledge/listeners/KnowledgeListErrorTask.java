/*
 * Runs on the UI thread after a failed list request, showing the failure message as a toast and
 * then ending the pull-to-refresh state so the list can be pulled again.
 */
package app.knowledge.listeners;

import app.util.UiUtil;

/**
 * Shows error toast for list loading.
 */
public class KnowledgeListErrorTask implements Runnable {

    public final KnowledgeListCallback owner;
    public final String message;

    public KnowledgeListErrorTask(KnowledgeListCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(owner.activity.context, message);
        owner.activity.scrollWrap.onRefreshComplete();
    }
}
