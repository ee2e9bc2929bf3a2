/*
 * Runs on the UI thread with the raw response. It stores the image URL on the KefuDialog and loads
 * the thumbnail into its QR view.
 */
package app.ui.dialog;

import com.bumptech.glide.Glide;
import org.json.JSONObject;

import app.util.ImageUrls;

public class WeixinImageLoadTask implements Runnable {
    public final KefuLoadCallback owner;
    public final String json;

    public WeixinImageLoadTask(KefuLoadCallback owner, String json) {
        this.owner = owner;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONObject obj = new JSONObject(json);
            int code = obj.getInt("return_code");
            // Only return_code 1000 is handled. Any other code or a parse exception leaves
            // imageUrl null, so the download button does nothing.
            if (code == 1000) {
                JSONObject data = new JSONObject(obj.getString("data"));
                owner.owner.imageUrl = data.getString("weixin_img");
                Glide.with(owner.owner.context).load(ImageUrls.thumbUrl(owner.owner.imageUrl)).into(owner.owner.qrImageView);
            }
        } catch (Exception e) {
        }
    }
}
