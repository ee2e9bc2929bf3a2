package app.note;

import app.util.UiUtil;

/**
 * Shows a failed pet family list load on the UI thread and ends the pull refresh.
 */
public class PetOwnerListErrorTask implements Runnable {

    public final PetOwnerListCallback owner;
    public final String message;

    public PetOwnerListErrorTask(PetOwnerListCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(owner.activity.context, message);
        owner.activity.listView.onRefreshComplete();
    }
}
