package adopt.apply.callback;

import app.util.UiUtil;

/**
 * Dismisses the progress dialog and shows the failure message; the selected image slot keeps its
 * previous value.
 */
public class CertificateImageFailureTask implements Runnable {

    public final CertificateImageCallback owner;
    public final String message;

    public CertificateImageFailureTask(
            final CertificateImageCallback owner,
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
