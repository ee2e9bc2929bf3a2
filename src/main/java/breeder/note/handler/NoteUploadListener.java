package breeder.note.handler;

import com.dravodor.mobile.activity.breeder.note.BreederNoteCreateActivity;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import app.util.UiUtil;

import org.json.JSONObject;

public class NoteUploadListener implements UpCompletionHandler {
    public final ImageUploadTask task;
    public final String path;

    public NoteUploadListener(ImageUploadTask task, String path) {
        this.task = task;
        this.path = path;
    }

    /**
     * Runs once per finished upload. uploadedPaths is used here as a counter of completed uploads.
     */
    @Override
    public void complete(String key, ResponseInfo result, JSONObject response) {
        if (result == null || !result.isOK()) {
            task.callback.activity.progressDialog.dismiss();
            UiUtil.showToast(task.callback.activity.context, "上传失败");
            return;
        }
        task.callback.activity.uploadedPaths.add(path);
        task.callback.activity.photoPaths.add(path);
        // Save the note once every picked image has been uploaded
        if (task.callback.activity.uploadedPaths.size() == task.callback.activity.pickedPaths.size()) {
            task.callback.activity.progressDialog.dismiss();
            BreederNoteCreateActivity.submitNote(task.callback.activity);
        }
    }
}
