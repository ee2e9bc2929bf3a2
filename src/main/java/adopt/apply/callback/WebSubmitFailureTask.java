package adopt.apply.callback;

import app.util.UiUtil;

/**
 * Shows the web submit failure message; the page stays open.
 */
public class WebSubmitFailureTask implements Runnable {

    public final WebSubmitCallback owner;
    public final String message;

    public WebSubmitFailureTask(
            final WebSubmitCallback owner,
            final String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(owner.activity.context, message);
    }

}
