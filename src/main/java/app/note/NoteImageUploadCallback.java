/*
 * Handles the completion of one note image upload. removedPhotos counts finished uploads, whether
 * they succeeded or failed, and only successful keys are added to photoUrls.
 */
package app.note;

import com.dravodor.mobile.activity.note.NoteCreateActivity;

import org.json.JSONObject;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import app.util.UiUtil;

public class NoteImageUploadCallback implements UpCompletionHandler {

    public final UploadNoteImageTask owner;
    public final String fileName;

    public NoteImageUploadCallback(UploadNoteImageTask owner, String fileName) {
        this.owner = owner;
        this.fileName = fileName;
    }

    @Override
    public void complete(String s, ResponseInfo uploadResult, JSONObject jsonObject) {
        // The key is added before the success check so failures count too. The progress dialog
        // closes and the photo list refreshes only once the count equals selectedPhotos.size();
        // one uncounted image would leave it open.
        owner.owner.activity.removedPhotos.add(fileName);
        if (uploadResult != null && uploadResult.isOK()) {
            owner.owner.activity.photoUrls.add(fileName);
        } else {
            UiUtil.showToast(owner.owner.activity.context, "上传失败");
        }
        // all selected images have been uploaded
        if (owner.owner.activity.removedPhotos.size() == owner.owner.activity.selectedPhotos.size()) {
            owner.owner.activity.progressDialog.dismiss();
            NoteCreateActivity.accessRefreshPhotoList(owner.owner.activity);
        }
    }
}
