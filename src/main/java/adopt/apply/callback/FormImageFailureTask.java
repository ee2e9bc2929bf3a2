/*
 * Closes the form activity's progress dialog and toasts the failure message on the UI thread; the
 * photo at filePath is not uploaded.
 */
package adopt.apply.callback;

import app.util.UiUtil;

public class FormImageFailureTask implements Runnable {

    public final FormImageCallback owner;
    public final String message;

    public FormImageFailureTask(
            final FormImageCallback owner,
            final String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        owner.activity.progressDialog.dismiss();
        UiUtil.showToast(owner.activity.context, message);
    }

}
