/*
 * Completion handler for one Qiniu upload. Every completion, success or failure, is counted in
 * pendingPaths, and a success also adds the image's key to photoList. When the count reaches the
 * number of selected images, the upload dialog closes and the photo list is rebuilt.
 */
package app.foster;

import com.dravodor.mobile.activity.fake.FosterCreateActivity;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import org.json.JSONObject;

import app.util.UiUtil;

public class UploadDoneListener implements UpCompletionHandler {
    public final UploadImageTask task;
    /**
     * Holds the remote object key passed in by UploadImageTask, not the local file path.
     */
    public final String path;
    public UploadDoneListener(UploadImageTask task, String path){
        this.task=task;
        this.path=path;
    }
    @Override
    public void complete(String url, ResponseInfo result, JSONObject res) {
        // Counted before the result check so failed uploads still advance the count. With 3
        // selected images and one failure, the third completion makes both sizes 3 and closes the
        // dialog.
        task.outer.activity.pendingPaths.add(path);
        if (result.isOK()) {
            task.outer.activity.photoList.add(path);
        } else {
            UiUtil.showToast(task.outer.activity.context, "上传失败");
        }
        // all selected images have been uploaded
        if (task.outer.activity.pendingPaths.size() == task.outer.activity.selectedPaths.size()){
            task.outer.activity.uploadDialog.dismiss();
            FosterCreateActivity.refreshPhotoList(task.outer.activity);
        }
    }
}
