/*
 * Fills WeixinGuideActivity from the server response on the UI thread and finishes by hiding the
 * loading indicator, even when parsing throws.
 */
package app.activity.callback;

import org.json.JSONObject;

import app.util.ImageUrls;

public class WeixinGuideSuccessTask implements Runnable {
    public final WeixinGuideCallback owner;
    public final String response;

    public WeixinGuideSuccessTask(WeixinGuideCallback owner, String response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void run() {
        try {
            JSONObject jsonObject = new JSONObject(response);
            int code = jsonObject.getInt("return_code");
            if (code == 1000) {
                JSONObject data = new JSONObject(jsonObject.getString("data"));
                // On return_code 1000 the weixin_img URL is stored in downloadUrl, and Glide loads
                // its ImageUrls.thumbUrl form into imageView. The top_des value becomes the text
                // of descView. Any other code changes nothing on screen.
                owner.activity.downloadUrl = data.getString("weixin_img");
                com.bumptech.glide.Glide.with(owner.activity.context)
                        .load(ImageUrls.thumbUrl(owner.activity.downloadUrl))
                        .into(owner.activity.imageView);
                String topDesc = data.getString("top_des");
                owner.activity.descView.setText(topDesc);
            }
        } catch (Exception e) {

        }
        owner.activity.hideLoading();
    }
}
