/*
 * Shows the certificate load failure message as a toast on the UI thread; this task hides no
 * loading indicator.
 */
package adopt.apply.callback;

import app.util.UiUtil;

public class CertificateLoadFailureTask implements Runnable {

    public final CertificateLoadCallback owner;
    public final String message;

    public CertificateLoadFailureTask(
            final CertificateLoadCallback owner,
            final String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(owner.activity.context, message);
    }

}
