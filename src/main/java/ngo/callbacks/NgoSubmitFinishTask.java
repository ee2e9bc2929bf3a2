package ngo.callbacks;

import app.util.UiUtil;

/**
 * Failure path: dismisses the progress dialog and shows the failure message.
 */
public class NgoSubmitFinishTask implements Runnable {

    public final NgoSubmitCallback owner;

    public final String body;

    public NgoSubmitFinishTask(NgoSubmitCallback owner, String body) {
        this.owner = owner;
        this.body = body;
    }

    @Override
    public void run() {
        owner.activity.hideLoading();
        UiUtil.showToast(owner.activity.context, this.body);
    }

}
