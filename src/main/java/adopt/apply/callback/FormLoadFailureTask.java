/*
 * Toasts the form load failure on the UI thread, then hides the loading indicator and ends the
 * scroll view's pull-to-refresh state.
 */
package adopt.apply.callback;

import app.util.UiUtil;

public class FormLoadFailureTask implements Runnable {

    public final FormLoadCallback owner;
    public final String message;

    public FormLoadFailureTask(
            final FormLoadCallback owner,
            final String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(owner.activity.context, message);
        owner.activity.hideLoading();
        owner.activity.scrollView.onRefreshComplete();
    }

}
