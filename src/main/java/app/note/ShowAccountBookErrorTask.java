/*
 * Shows the failure text from saving an account-book entry as a toast, then hides the screen's
 * loading indicator.
 */
package app.note;

import app.util.UiUtil;

public class ShowAccountBookErrorTask implements Runnable {

    public final AccountBookSaveCallback owner;
    public final String message;

    public ShowAccountBookErrorTask(AccountBookSaveCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(owner.activity.context, message);
        owner.activity.hideLoading();
    }
}
