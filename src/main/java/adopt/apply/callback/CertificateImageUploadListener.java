/*
 * Completion handler for the Qiniu upload that CertificateImageUploadTask starts. On success it
 * schedules the slot update, and on every result it toasts the outcome and dismisses the progress
 * dialog.
 */
package adopt.apply.callback;

import android.os.Handler;

import app.util.UiUtil;

import com.dravodor.mobile.R;

import org.json.JSONObject;

/**
 * Receives the certificate image upload result. A successful result with a response counts as
 * success.
 */
public class CertificateImageUploadListener implements com.qiniu.android.storage.UpCompletionHandler {

    public final CertificateImageUploadTask owner;

    public CertificateImageUploadListener(final CertificateImageUploadTask owner) {
        this.owner = owner;
    }

    @Override
    public void complete(final String key, final com.qiniu.android.http.ResponseInfo result, final JSONObject response) {
        if (response != null && result.isOK()) {
            // The slot update waits 1000 ms on a Handler, while the success toast shows at once.
            new Handler().postDelayed(new CertificateImageLoadTask(this), 1000);
            UiUtil.showToastResource(owner.owner.activity.context, R.string.upload_success);
        } else {
            UiUtil.showToastResource(owner.owner.activity.context, R.string.upload_failure);
        }
        // Reached on both branches, so the dialog closes whatever the outcome.
        owner.owner.activity.progressDialog.dismiss();
    }

}
