/*
 * Handles the end of a single image upload through the Qiniu upload handler. On success the upload
 * key joins the activity's roomImages list; on failure a fixed toast is shown. In both cases the
 * progress dialog is dismissed and the photo grid is redrawn.
 */
package adopt.apply.callback;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import com.dravodor.mobile.activity.adopt.apply.AdoptFormActivity;
import app.util.UiUtil;

import org.json.JSONObject;

public class ApplyFormSubmitCallback implements UpCompletionHandler {
    public final FormImageUploadTask holder;
    public final String key;

    public ApplyFormSubmitCallback(FormImageUploadTask holder, String key) {
        this.holder = holder;
        this.key = key;
    }

    @Override
    public void complete(String s, ResponseInfo uploadResult, JSONObject jsonObject) {
        // The key is added only when the upload result reports success.
        if (uploadResult.isOK()) {
            holder.owner.activity.roomImages.add(key);
        } else {
            UiUtil.showToast(holder.owner.activity.context, "上传失败");
        }
        // Outside the if/else, so the dialog also closes after a failed upload.
        holder.owner.activity.progressDialog.dismiss();
        // Called after the key is added, so a successful upload already appears in the redrawn
        // grid.
        AdoptFormActivity.refreshPhotoGrid(holder.owner.activity);
    }
}
