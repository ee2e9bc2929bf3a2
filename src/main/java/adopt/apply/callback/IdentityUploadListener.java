/*
 * Completion handler for the Qiniu upload started by IdentityUploadTask. It toasts the outcome and
 * dismisses the progress dialog, and on success it schedules the imageUrl update.
 */
package adopt.apply.callback;

import android.os.Handler;

import app.util.UiUtil;

import com.dravodor.mobile.R;

import org.json.JSONObject;

/**
 * Receives the identity upload result. A successful result with a response counts as success.
 */
public class IdentityUploadListener implements com.qiniu.android.storage.UpCompletionHandler {

    public final IdentityUploadTask owner;

    public IdentityUploadListener(final IdentityUploadTask owner) {
        this.owner = owner;
    }

    @Override
    public void complete(final String key, final com.qiniu.android.http.ResponseInfo result, final JSONObject response) {
        if (response != null && result.isOK()) {
            // imageUrl changes 1000 ms later, through a Handler; until then it keeps its previous
            // value.
            new Handler().postDelayed(new IdentityUploadDoneTask(this), 1000);
            UiUtil.showToastResource(owner.owner.activity.context, R.string.upload_success);
        } else {
            UiUtil.showToastResource(owner.owner.activity.context, R.string.upload_failure);
        }
        // Reached on both branches, so the dialog closes whatever the outcome.
        owner.owner.activity.progressDialog.dismiss();
    }

}
