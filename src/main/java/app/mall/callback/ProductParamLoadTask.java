/*
 * Parses the attachment-page load response on the UI thread. It stores the product parameters, and
 * when an existing attachment is being edited (attachId above zero) it also stores that
 * attachment. The attachment's comma-separated image list becomes photoUrls before the photo views
 * are redrawn.
 */
package app.mall.callback;

import com.dravodor.mobile.activity.mall.ProductAttachActivity;
import com.dravodor.mobile.bean.ProductAttachment;
import com.dravodor.mobile.bean.ProductParam;

import org.json.JSONObject;

import app.util.JsonUtil;
import app.util.UiUtil;

public class ProductParamLoadTask implements Runnable {

    public final ProductAttachCallback callback;
    public final String json;

    public ProductParamLoadTask(ProductAttachCallback cb, String j) { callback = cb; json = j; }

    @Override
    public void run() {
        try {
            JSONObject obj = new JSONObject(json);
            if (obj.getInt("return_code") == 1000) {
                obj = new JSONObject(obj.getString("data"));
                callback.activity.productParam = JsonUtil.parseObject(obj.getString("product_param"), new ProductParam());
                // The attachment is read only when editing. For a new attachment,
                // productAttachment keeps its previous value and the check below skips it.
                if (callback.activity.attachId > 0) {
                    callback.activity.productAttachment = JsonUtil.parseObject(obj.getString("attachment"), new ProductAttachment());
                }

                // photoUrls is cleared on every successful load, so a new attachment starts empty
                // and a reload does not duplicate images.
                callback.activity.photoUrls.clear();
                if (callback.activity.attachId > 0 && callback.activity.productAttachment != null) {
                    // "a.jpg,b.jpg" adds two entries. An empty attachment string splits into one
                    // empty entry, which is still added.
                    String[] imgArr = callback.activity.productAttachment.getAttachment().split(",");
                    // The length check matters only for strings such as ",", which split into no
                    // elements.
                    if (imgArr.length > 0) {
                        for (int j = 0; j < imgArr.length; j++) {
                            callback.activity.photoUrls.add(imgArr[j]);
                        }
                    }
                }
                ProductAttachActivity.updatePhotoViews(callback.activity);
            } else {
                UiUtil.showToast(callback.activity.context, obj.getString("return_info"));
            }
        } catch (Exception ex) {
        }

        // Runs after every outcome, so both the loading indicator and the pull-to-refresh stop.
        callback.activity.hideLoading();
        callback.activity.refreshScrollView.onRefreshComplete();
    }
}
