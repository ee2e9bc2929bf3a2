/*
 * Receives the result of loading the saved certificate data and posts a success or failure task to
 * the certificate activity's UI thread.
 */
package adopt.apply.callback;

import app.api.ResultCallback;

import com.dravodor.mobile.activity.adopt.apply.AdoptCertificateActivity;

public class CertificateLoadCallback implements ResultCallback<String> {

    public final AdoptCertificateActivity activity;

    public CertificateLoadCallback(
            final AdoptCertificateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(final String statusCode, final String message) {
        // The statusCode is not forwarded; only the message is shown.
        activity.runOnUiThread(new CertificateLoadFailureTask(this, message));
    }

    @Override
    public void onSuccess(final String message) {
        activity.runOnUiThread(new CertificateLoadSuccessTask(this, message));
    }

}
