/*
 * Receives the certificate submit result and posts a success or failure task to the certificate
 * activity's UI thread.
 */
package adopt.apply.callback;

import app.api.ResultCallback;

import com.dravodor.mobile.activity.adopt.apply.AdoptCertificateActivity;

public class CertificateSubmitCallback implements ResultCallback<String> {

    public final AdoptCertificateActivity activity;

    public CertificateSubmitCallback(
            final AdoptCertificateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(final String statusCode, final String message) {
        // Only the message goes on to the failure task; statusCode is not used.
        activity.runOnUiThread(new CertificateSubmitFailureTask(this, message));
    }

    @Override
    public void onSuccess(final String message) {
        activity.runOnUiThread(new CertificateSubmitSuccessTask(this, message));
    }

}
