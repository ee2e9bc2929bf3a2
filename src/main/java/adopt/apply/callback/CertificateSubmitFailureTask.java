/*
 * Shows the certificate submit failure message as a toast on the UI thread, leaving the
 * certificate activity open for another try.
 */
package adopt.apply.callback;

import app.util.UiUtil;

public class CertificateSubmitFailureTask implements Runnable {

    public final CertificateSubmitCallback owner;
    public final String message;

    public CertificateSubmitFailureTask(
            final CertificateSubmitCallback owner,
            final String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(owner.activity.context, message);
    }

}
