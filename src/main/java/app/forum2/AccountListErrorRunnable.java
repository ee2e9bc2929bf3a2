package app.forum2;

import app.util.UiUtil;

/**
 * Runs on the UI thread after the account list request fails. It shows the message and stops the spinner.
 */
public class AccountListErrorRunnable implements Runnable {
    public final AccountListCallback callback;
    public final String message;

    public AccountListErrorRunnable(AccountListCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(callback.fragment.context, message);
        callback.fragment.refreshLayout.onRefreshComplete();
    }
}
