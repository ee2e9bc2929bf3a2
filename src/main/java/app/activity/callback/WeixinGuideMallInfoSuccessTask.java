/*
 * Runs on the UI thread with the mall info response body. It parses the JSON, and only when
 * return_code is 1000 does it read the nested data to fill the guide screen's two image URLs, two
 * thumbnails and two descriptions. A parse or lookup failure goes to the catch, and the loading
 * view is hidden afterwards in every case.
 */
package app.activity.callback;

import org.json.JSONObject;

import app.util.ImageUrls;
import com.bumptech.glide.Glide;

/**
 * @desc 商铺信息加载成功Runnable
 */
public class WeixinGuideMallInfoSuccessTask implements Runnable {

	public final WeixinGuideMallCallback owner;
	public final String json;

	public WeixinGuideMallInfoSuccessTask(WeixinGuideMallCallback owner, String json) {
		this.owner = owner;
		this.json = json;
	}

	@Override
	public void run() {
		try {
			JSONObject object = new JSONObject(json);
			// getInt throws when return_code is missing or is not a number, and that also ends in
			// the catch, with no message.
			int returnCode = object.getInt("return_code");
			if (returnCode == 1000) {
				// data is read with getString and then parsed a second time into its own object.
				JSONObject data = new JSONObject(object.getString("data"));
				// community_url and mall_url are kept for later downloads and also used as the
				// thumbnail images.
				owner.activity.downloadUrl = data.getString("community_url");
				owner.activity.cityDownloadUrl = data.getString("mall_url");
				Glide.with(owner.activity.context)
						.load(ImageUrls.thumbUrl(owner.activity.downloadUrl)).into(owner.activity.imageView);
				Glide.with(owner.activity.context)
						.load(ImageUrls.thumbUrl(owner.activity.cityDownloadUrl))
						.into(owner.activity.cityImageView);
				// If any key is missing, the exception stops the remaining updates, but the
				// loading view is still hidden.
				owner.activity.topDescView.setText(data.getString("community_des"));
				owner.activity.cityDescView.setText(data.getString("mall_des"));
			}
		} catch (Exception e) {
		}
		// Loading is hidden on every path, including a non-1000 code, which shows no message.
		owner.activity.hideLoading();
	}

}
