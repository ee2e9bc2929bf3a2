/*
 * On the UI thread, fills the Weixin screen from the response. It stores the image URL, loads its
 * thumbnail into the QR image view with Glide and sets the top description text.
 */
package app.adopt.square;

import org.json.JSONObject;

import app.util.ImageUrls;
import com.bumptech.glide.Glide;

public class AdoptWeixinLoadRunnable implements Runnable {

	private final AdoptWeixinRequestCallback callback;

	private final String json;

	public AdoptWeixinLoadRunnable(AdoptWeixinRequestCallback callback, String json) {
		this.callback = callback;
		this.json = json;
	}

	@Override
	public void run() {

		try {
			JSONObject jso = new JSONObject(json);
			if (jso.getInt("return_code") == 1000) {
				JSONObject data = new JSONObject(jso.getString("data"));
				// The full URL is kept on the activity, while only its thumbUrl form is displayed.
				callback.activity.imageUrl = data.getString("weixin_img");
				Glide.with(callback.activity.context)
						.load(ImageUrls.thumbUrl(callback.activity.imageUrl))
						.into(callback.activity.qrImage);
				callback.activity.topDesText.setText(data.getString("top_des"));
			}
		} catch (Exception e) {
		}

		// Non-1000 codes and parse errors pass without any message, and loading is hidden on every
		// path.
		callback.activity.hideLoading();

	}

}
