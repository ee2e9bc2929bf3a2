/*
 * Receives the storage upload result for an image. On success it passes the uploaded key to the
 * activity's saveImage, but only while the activity is in ACTION_SAVE_IMAGE mode. On failure it
 * shows a toast and hides the loading indicator.
 */
package app.breeder.listeners;

import org.json.JSONObject;

import app.util.UiUtil;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.dravodor.mobile.activity.breeder.info.BreederDetailListActivity;

/**
 * 上传图片 完成回调
 */
public class DetailImageUploadCallback implements UpCompletionHandler {

    public final DetailImageUploadRunnable holder;

    public DetailImageUploadCallback(DetailImageUploadRunnable holder) {
        this.holder = holder;
    }

    @Override
    public void complete(String key, ResponseInfo res, JSONObject data) {
        // Both a non-null data object and an OK response are required, so an OK response with null
        // data takes the failure branch.
        if (data != null && res.isOK()) {
            if (holder.holder.activity.editType == BreederDetailListActivity.ACTION_SAVE_IMAGE) {
                BreederDetailListActivity.saveImage(holder.holder.activity, key);
            }
        } else {
            UiUtil.showToast(holder.holder.activity.context, "上传失败");
            holder.holder.activity.hideLoading();
        }
    }
}
