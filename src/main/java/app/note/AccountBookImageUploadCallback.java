/*
 * Handles the completion of one account-book image upload. pendingPaths counts finished uploads,
 * whether they succeeded or failed, and only successful keys go into photoPaths.
 */
package app.note;

import com.dravodor.mobile.activity.note.AccountBookCreateActivity;

import org.json.JSONObject;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import app.util.UiUtil;

public class AccountBookImageUploadCallback implements UpCompletionHandler {

    public final UploadAccountBookImageTask owner;
    public final String fileName;

    public AccountBookImageUploadCallback(UploadAccountBookImageTask owner, String fileName) {
        this.owner = owner;
        this.fileName = fileName;
    }

    @Override
    public void complete(String s, ResponseInfo result, JSONObject jsonObject) {
        // The key is added before the success check so a failed upload still counts. When the
        // count reaches selectedPaths.size(), the dialog closes and the photos are refreshed;
        // without this, a failure would leave the dialog open.
        owner.owner.activity.pendingPaths.add(fileName);
        if (result != null && result.isOK()) {
            owner.owner.activity.photoPaths.add(fileName);
        } else {
            UiUtil.showToast(owner.owner.activity.context, "上传失败");
        }
        // all selected images have been uploaded
        if (owner.owner.activity.pendingPaths.size() == owner.owner.activity.selectedPaths.size()) {
            owner.owner.activity.uploadDialog.dismiss();
            AccountBookCreateActivity.refreshPhotosOf(owner.owner.activity);
        }
    }
}
