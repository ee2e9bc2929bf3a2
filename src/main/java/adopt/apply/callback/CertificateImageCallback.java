package adopt.apply.callback;

import app.api.ResultCallback;

import com.dravodor.mobile.activity.adopt.apply.AdoptCertificateActivity;

/**
 * Holds the certificate activity and upload key and sends upload results to the UI thread.
 */
public class CertificateImageCallback implements ResultCallback<String> {

    public final AdoptCertificateActivity activity;
    public final String key;

    public CertificateImageCallback(
            final AdoptCertificateActivity activity,
            final String key) {
        this.activity = activity;
        this.key = key;
    }

    @Override
    public void onSuccess(final String token) {
        // The upload token becomes the token of the upload task.
        activity.runOnUiThread(new CertificateImageUploadTask(this, token));
    }

    @Override
    public void onFailure(final String statusCode, final String message) {
        activity.runOnUiThread(new CertificateImageFailureTask(this, message));
    }

}
