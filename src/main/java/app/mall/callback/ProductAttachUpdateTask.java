/*
 * Handles the save-attachment response on the UI thread. On success the returned attachment is
 * published through AppState and the page closes with RESULT_OK. Otherwise the server's message is
 * shown and the page stays open.
 */
package app.mall.callback;

import android.app.Activity;

import com.dravodor.mobile.bean.ProductAttachment;

import org.json.JSONObject;

import app.config.AppState;
import app.util.JsonUtil;
import app.util.UiUtil;

public class ProductAttachUpdateTask implements Runnable {

    public final ProductAttachUpdateCallback callback;
    public final String json;

    public ProductAttachUpdateTask(ProductAttachUpdateCallback cb, String j) {
        callback = cb;
        json = j;
    }

    @Override
    public void run() {
        try {
            JSONObject obj = new JSONObject(json);
            if (obj.getInt("return_code") == 1000) {
                JSONObject dataObj = new JSONObject(obj.getString("data"));
                ProductAttachment attach = JsonUtil.parseObject(dataObj.getString("attachment"), new ProductAttachment());
                // A non-zero attachId means an existing attachment was edited, so the edit-success
                // toast appears only then; saving a new attachment closes without a toast.
                if (callback.activity.attachId != 0) {
                    UiUtil.showToast(callback.activity.context, "素材修改成功");
                }
                // Stored in the static AppState before finishing, so the code handling RESULT_OK
                // can read the saved attachment there.
                AppState.productAttachment = attach;
                callback.activity.setResult(Activity.RESULT_OK);
                callback.activity.finish();
            } else {
                UiUtil.showToast(callback.activity.context, obj.getString("return_info"));
            }
        } catch (Exception ex) {
        }
    }
}
