/*
 * Appends one page of the foster list on the main thread, updates the empty view and ends the
 * pull-to-refresh.
 */
package app.foster.task;

import android.view.View;

import app.util.JsonUtil;
import app.util.UiUtil;

import com.dravodor.mobile.bean.FosterInfo;

import java.util.List;

import org.json.JSONObject;

public class FosterListTask implements Runnable {
	public final FosterListCallback callback;
	public final String result;

	public FosterListTask(FosterListCallback callback, String result) {
		this.callback = callback;
		this.result = result;
	}

	@Override
	public void run() {
		try {
			JSONObject map = new JSONObject(result);
			if (map.getInt("return_code") == 1000) {
				JSONObject data = new JSONObject(map.getString("data"));
				List<FosterInfo> fosters = JsonUtil.parseList(data.getString("foster_list"), new FosterInfo());
				if (fosters.size() > 0) {
					callback.activity.fosterList.addAll(fosters);
					// lastId follows the fid of the final loaded item, and a page with no items
					// leaves it unchanged; after pages of 10 and 5 items it holds the 15th item's
					// fid.
					callback.activity.lastId = callback.activity.fosterList.get(callback.activity.fosterList.size() - 1).getFid();
					callback.activity.adapter.notifyDataSetChanged();
				}
				// Checked on the whole list, not the page, so an empty later page keeps the
				// earlier items and hides the empty view.
				if (callback.activity.fosterList.size() == 0) {
					callback.activity.emptyView.setVisibility(View.VISIBLE);
					callback.activity.emptyView.setData(callback.activity.cityName + "暂无寄养家庭");
				} else {
					callback.activity.emptyView.setVisibility(View.GONE);
				}
			} else {
				UiUtil.showToast(callback.activity.context, map.getString("return_info"));
			}
		} catch (Exception e) {
		}
		// Runs after the try, so the refresh stops on every path.
		callback.activity.scrollView.onRefreshComplete();
	}
}
