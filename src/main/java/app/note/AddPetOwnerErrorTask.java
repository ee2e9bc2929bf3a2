package app.note;

import app.util.UiUtil;

/**
 * Shows a failed add-owner request on the UI thread.
 */
public class AddPetOwnerErrorTask implements Runnable {

    public final AddPetOwnerCallback owner;
    public final String message;

    public AddPetOwnerErrorTask(AddPetOwnerCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(owner.activity.context, message);
    }
}
