/*
 * Handles the Qiniu upload completion: it toasts success or failure, schedules the photo refresh
 * on success, and dismisses the progress dialog opened for the upload in both cases.
 */
package app.adopt.sender.callback;

import android.os.Handler;

import com.dravodor.mobile.R;

import org.json.JSONObject;

import app.util.UiUtil;

public class ApplyUploadResultCallback implements com.qiniu.android.storage.UpCompletionHandler {

    public final ApplyUploadTask outer;

    public ApplyUploadResultCallback(ApplyUploadTask outer) {
        this.outer = outer;
    }

    @Override
    public void complete(String key,
                  com.qiniu.android.http.ResponseInfo info, JSONObject response) {
        // A successful result with a non-null response is taken as a successful upload.
        if (response != null && info.isOK()) {
            // Handler() binds to the calling thread's Looper; the refresh runs 1000 ms later and
            // reaches the activity through the same chain of outer references.
            new Handler().postDelayed(new ApplyPhotoRefreshTask(this), 1000);
            UiUtil.showToastResource(outer.outer.activity.context, R.string.upload_success);
        } else {
            UiUtil.showToastResource(outer.outer.activity.context, R.string.upload_failure);
        }
        // Placed after both branches so the dialog closes on success and on failure alike.
        outer.outer.activity.progressDialog.dismiss();
    }

}
