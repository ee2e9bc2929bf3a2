/*
 * Receives the result of one storage upload for a note. On success it stores the key as the video
 * or thumbnail value, chosen by the request's isVideo flag. Once both values are set it submits
 * the note. On failure it closes the progress dialog and shows a fixed failure text.
 */
package app.note;

import com.dravodor.mobile.activity.note.NoteCreateActivity;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import app.util.StringUtil;
import app.util.UiUtil;

import org.json.JSONObject;

public class NoteUploadCallback implements UpCompletionHandler {
    public final NoteUploadTask uploadTask;
    /**
     * Holds the storage key built in NoteUploadTask, not a full address.
     */
    public final String url;

    public NoteUploadCallback(NoteUploadTask uploadTask, String url) {
        this.uploadTask = uploadTask;
        this.url = url;
    }

    @Override
    public void complete(String key, ResponseInfo uploadResult, JSONObject jsonObject) {
        // On failure it returns before writing either field, so the note is not submitted.
        if (!uploadResult.isOK()) {
            uploadTask.request.activity.progressDialog.dismiss();
            UiUtil.showToast(uploadTask.request.activity.context, "上传失败");
            return;
        }
        if (uploadTask.request.isVideo) {
            uploadTask.request.activity.videoUrl = url;
        } else {
            uploadTask.request.activity.videoThumbUrl = url;
        }

        // Submits only when both are non-empty, so whichever of the two uploads finishes second
        // triggers accessSubmitNote.
        if (!StringUtil.isEmpty(uploadTask.request.activity.videoUrl) && !StringUtil.isEmpty(uploadTask.request.activity.videoThumbUrl)) {
            NoteCreateActivity.accessSubmitNote(uploadTask.request.activity);
        }
    }
}
