package ngo.callbacks;

import app.util.UiUtil;

/**
 * Shows the report failure message on the UI thread.
 */
public class NgoReportErrorNotice implements Runnable {

    public final NgoReportCallback owner;

    public final String body;

    public NgoReportErrorNotice(NgoReportCallback owner, String body) {
        this.owner = owner;
        this.body = body;
    }

    @Override
    public void run() {
        UiUtil.showToast(owner.activity.context, this.body);
    }

}
