/*
 * Finishes the identity image upload. A success toasts and schedules IdentityImageTask one second
 * later, a failure toasts, and the progress dialog closes in both cases.
 */
package app.foster.task;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import android.os.Handler;

import app.util.UiUtil;

import com.dravodor.mobile.R;

import org.json.JSONObject;

public class UploadCallback implements UpCompletionHandler {

    public final IdentityUploadTask task;

    public UploadCallback(IdentityUploadTask task) {
        this.task = task;
    }

    @Override
    public void complete(String path, ResponseInfo result, JSONObject response) {
        if (response != null && result.isOK()) {
            // new Handler() binds to the calling thread's Looper, so the delayed task runs on that
            // thread; a success needs a non-null response as well as isOK.
            new Handler().postDelayed(new IdentityImageTask(this), 1000);
            UiUtil.showToastResource(task.callback.activity.context, R.string.upload_success);
        } else {
            UiUtil.showToastResource(task.callback.activity.context, R.string.upload_failure);
        }
        task.callback.activity.progressDialog.dismiss();
    }
}
