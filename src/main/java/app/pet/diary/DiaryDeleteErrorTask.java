/*
 * Shows the failure message of a diary delete as a toast on the UI thread and leaves the diary
 * list unchanged.
 */
package app.pet.diary;

import app.util.UiUtil;

public class DiaryDeleteErrorTask implements Runnable {

    public final DiaryDeleteCallback owner;
    public final String message;

    public DiaryDeleteErrorTask(DiaryDeleteCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(owner.activity.context, message);
    }
}
