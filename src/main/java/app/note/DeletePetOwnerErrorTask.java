/*
 * Keeps the delete-owner callback and its failure text so that, when run, the text is toasted in
 * the context of the callback's activity.
 */
package app.note;

import app.util.UiUtil;

/**
 * Shows a failed delete-owner request on the UI thread.
 */
public class DeletePetOwnerErrorTask implements Runnable {

    public final DeletePetOwnerCallback owner;
    public final String message;

    public DeletePetOwnerErrorTask(DeletePetOwnerCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(owner.activity.context, message);
    }
}
