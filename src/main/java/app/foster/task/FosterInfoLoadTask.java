/*
 * Loads a foster detail response into FosterInfoActivity on the main thread. For return_code 1000
 * it replaces fosterInfo and the nodeFiles photo list, then calls bindInfo to draw them; otherwise
 * it toasts return_info.
 */
package app.foster.task;

import app.util.JsonUtil;
import app.util.UiUtil;

import com.dravodor.mobile.activity.service.foster.FosterInfoActivity;
import com.dravodor.mobile.bean.FosterInfo;
import com.dravodor.mobile.bean.NodeFile;

import java.util.List;

import org.json.JSONObject;

public class FosterInfoLoadTask implements Runnable {
	public final String result;
	public final FosterInfoCallback callback;

	public FosterInfoLoadTask(FosterInfoCallback callback, String result) {
		this.callback = callback;
		this.result = result;
	}


	@Override
	public void run() {
		try {
			JSONObject map = new JSONObject(result);
			if (map.getInt("return_code") == 1000) {
				JSONObject data = new JSONObject(map.getString("data"));
				callback.activity.fosterInfo = JsonUtil.parseObject(data.getString("foster_info"), new FosterInfo());
				// Cleared before parsing, so a refresh replaces the photos instead of appending;
				// an empty or null photo_list leaves the list empty.
				callback.activity.nodeFiles.clear();
				List<NodeFile> files = JsonUtil.parseList(data.getString("photo_list"), new NodeFile());
				if (files != null && files.size() > 0) {
					callback.activity.nodeFiles.addAll(files);
				}
				FosterInfoActivity.bindInfo(callback.activity);
			} else {
				UiUtil.showToast(callback.activity.context, map.getString("return_info"));
			}
		} catch (Exception e) {
		}
		// Outside the try, so the refresh indicator stops on every path, including a parse error.
		callback.activity.scrollWrap.onRefreshComplete();
	}
}
