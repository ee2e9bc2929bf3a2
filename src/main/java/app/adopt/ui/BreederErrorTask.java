/*
 * Shows a failed breeder-list request's message as a toast through the owning callback's fragment
 * context; FensavelListCallback.onFailure posts it to the UI thread.
 */
package app.adopt.ui;

import app.util.UiUtil;

public class BreederErrorTask implements Runnable {
    public final FensavelListCallback owner;
    public final String message;

    public BreederErrorTask(FensavelListCallback fensavelListCallback, String str) {
        this.owner = fensavelListCallback;
        this.message = str;
    }

    @Override
    public void run() {
        UiUtil.showToast(this.owner.fragment.context, this.message);
    }
}
