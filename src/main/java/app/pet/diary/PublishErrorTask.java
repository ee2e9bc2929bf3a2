/*
 * Shows a failed publish request as a toast, and the activity stays open with its content.
 */
package app.pet.diary;

import app.util.UiUtil;

public class PublishErrorTask implements Runnable {

    public final PublishCallback owner;
    public final String message;

    public PublishErrorTask(PublishCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(owner.activity.context, message);
    }
}
