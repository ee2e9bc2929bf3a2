package app.breeder.listeners;

import org.json.JSONObject;

import app.util.UiUtil;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.dravodor.mobile.activity.breeder.info.BreederBasicActivity;

/**
 * 上传图片 异步事件
 */
public class BasicImageUploadCallback implements UpCompletionHandler {

    /**
     * Runnable giving access to the activity and the remote key.
     */
    public final BasicImageUploadRunnable holder;

    public BasicImageUploadCallback(BasicImageUploadRunnable basicImageUploadRunnable) {
        holder = basicImageUploadRunnable;
    }

    @Override
    public void complete(String key, ResponseInfo res, JSONObject data) {
        if (data != null && res.isOK()) {
            BreederBasicActivity.showImage(holder.holder.activity, holder.holder.remoteKey);
        } else {
            UiUtil.showToast(holder.holder.activity.context, "上传失败");
        }
        holder.holder.activity.hideLoading();
    }
}
