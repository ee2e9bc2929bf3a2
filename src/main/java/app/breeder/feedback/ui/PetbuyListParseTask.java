/*
 * Appends a page of pet purchases from the list response, sets lastId to the pid of the final
 * item, and ends the pull-to-refresh state whatever happened.
 */
package app.breeder.feedback.ui;

import com.dravodor.mobile.bean.PetbuyInfo;

import app.util.JsonUtil;
import app.util.UiUtil;

import java.util.List;

import org.json.JSONObject;

// 请求成功，解析数据
public class PetbuyListParseTask implements Runnable {

	public final PetbuyListRequestCallback owner;
	public final String response;
	
	public PetbuyListParseTask(PetbuyListRequestCallback owner, String json) {
		this.owner = owner;
		this.response = json;
	}
	
	@Override
	public void run() {
		try {
			JSONObject obj = new JSONObject(response);
			int code = obj.getInt("return_code");
			if (code == 1000) {
				JSONObject data = new JSONObject(obj.getString("data"));
				List<PetbuyInfo> list = JsonUtil.parseList(data.getString("petbuy_list"), new PetbuyInfo());
				// 添加数据
				owner.activity.petbuys.addAll(list);
				owner.activity.adapter.notifyDataSetChanged();
				// 最近一条
				if (owner.activity.petbuys.size() > 0) {
					// Read from the full list, so a page with no items leaves lastId at the
					// previous last pid.
					owner.activity.lastId = owner.activity.petbuys.get(owner.activity.petbuys.size() - 1).getPid();
				}
			} else {
				UiUtil.showToast(owner.activity.context, obj.getString("return_info"));
			}
		} catch (Exception e) {
		}
		owner.activity.scrollView.onRefreshComplete();
	}
	
}
