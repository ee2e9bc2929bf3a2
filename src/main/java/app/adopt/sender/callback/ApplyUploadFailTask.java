package app.adopt.sender.callback;

import app.util.UiUtil;

/**
 * Dismisses the progress dialog and shows the error for a failed upload request.
 */
public class ApplyUploadFailTask implements Runnable {

    public final ApplyUploadCallback outer;
    public final String msg;

    public ApplyUploadFailTask(ApplyUploadCallback outer, String msg) {
        this.outer = outer;
        this.msg = msg;
    }

    @Override
    public void run() {
        outer.activity.progressDialog.dismiss();
        UiUtil.showToast(outer.activity.context, msg);
    }

}
