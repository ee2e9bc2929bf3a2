package app.base;

import com.dravodor.mobile.activity.MainActivity;
import com.dravodor.mobile.bean.VersionInfo;

import org.json.JSONObject;

import app.api.ResultCallback;
import app.util.JsonUtil;

/**
 * Answer to the device report made when the main screen opens: its android_update entry is the
 * newest version, handed to the main screen, which forces the update when this one is too old.
 */
public class DeviceReportCallback implements ResultCallback<String> {

	private final MainActivity activity;

	public DeviceReportCallback(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(final String data) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					JSONObject json = new JSONObject(data);
					if (json.getInt("return_code") == 1000) {
						JSONObject dataObj = new JSONObject(json.getString("data"));
						VersionInfo versionInfo = JsonUtil.parseObject(dataObj.getString("android_update"), new VersionInfo());
						if (versionInfo != null) {
							MainActivity.checkVersion(activity, versionInfo);
						}
					}
				} catch (Exception ignored) {
				}
			}
		});
	}

	@Override
	public void onFailure(String code, String message) {
	}
}
