/*
 * Runs on the UI thread after a city-info request succeeds and fills the owning activity's views
 * from the JSON reply. The reply's data field is itself a JSON string, so it is parsed a second
 * time. From it the task sets the activity's group and downloadUrl, loads the thumbnails with
 * Glide and fills three text views. The city image and download button are made visible only when
 * a group with a positive gid was parsed.
 */
package app.activity.callback;

import android.view.View;

import com.dravodor.mobile.bean.WeixinGroup;

import org.json.JSONObject;

import app.util.ImageUrls;
import app.util.JsonUtil;
import com.bumptech.glide.Glide;

/**
 * @desc 城市信息获取成功Runnable
 */
public class CityInfoSuccessTask implements Runnable {

	public final WeixinGuideNewCallback owner;
	public final String json;

	public CityInfoSuccessTask(WeixinGuideNewCallback owner, String json) {
		this.owner = owner;
		this.json = json;
	}

	@Override
	public void run() {
		try {
			JSONObject object = new JSONObject(json);
			int returnCode = object.getInt("return_code");
			if (returnCode == 1000) {
				JSONObject data = new JSONObject(object.getString("data"));
				owner.activity.group = JsonUtil.parseObject(data.getString("city_info"), new WeixinGroup());
				owner.activity.downloadUrl = data.getString("country_img");
				Glide.with(owner.activity.context)
						.load(ImageUrls.thumbUrl(owner.activity.downloadUrl)).into(owner.activity.imageView);
				owner.activity.topDescView.setText(data.getString("country_des"));
				owner.activity.cityDescView.setText(data.getString("city_des"));
				owner.activity.cityNameView.setText(data.getString("city_name") + "同城群");
				// A gid of 0 or below, or a null parse result, leaves the city image and button at
				// whatever visibility they already had.
				if (owner.activity.group != null && owner.activity.group.getGid() > 0) {
					owner.activity.cityImageView.setVisibility(View.VISIBLE);
					Glide.with(owner.activity.context)
							.load(ImageUrls.thumbUrl(owner.activity.group.getWeixin_img()))
							.into(owner.activity.cityImageView);
					owner.activity.cityDownloadButton.setVisibility(View.VISIBLE);
				}
			}
		} catch (Exception e) {
		}
		// Reached on every path, including parse errors swallowed by the empty catch, so the
		// loading indicator is hidden whatever the reply held.
		owner.activity.hideLoading();
	}

}
