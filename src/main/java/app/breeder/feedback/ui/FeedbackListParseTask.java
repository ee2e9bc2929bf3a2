/*
 * Appends a page of feedback notes from the list response, moves the paging cursor to the last
 * note's date stamp, and ends the pull-to-refresh state whatever happened.
 */
package app.breeder.feedback.ui;

import com.dravodor.mobile.bean.PetbuyNote;

import app.util.JsonUtil;
import app.util.UiUtil;

import java.util.List;

import org.json.JSONObject;

// 请求成功，解析数据
public class FeedbackListParseTask implements Runnable {

	public final FeedbackListRequestCallback owner;
	public final String response;
	
	public FeedbackListParseTask(FeedbackListRequestCallback owner, String json) {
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
				List<PetbuyNote> list = JsonUtil.parseList(data.getString("feedback_list"), new PetbuyNote());
				// 添加数据
				if (list.size() > 0) {
					owner.activity.notes.addAll(list);
					owner.activity.adapter.notifyDataSetChanged();
				}
				// 最近一条
				if (owner.activity.notes.size() > 0) {
					// lastDate is read from the last note in the whole list, so an empty page
					// keeps the previous cursor.
					owner.activity.lastDate = owner.activity.notes.get(owner.activity.notes.size() - 1).getNote_date_stamp();
				}
			} else {
				UiUtil.showToast(owner.activity.context, obj.getString("return_info"));
			}
		} catch (Exception e) {
		}
		// Outside the try, so the refresh state ends even when parsing throws.
		owner.activity.scrollView.onRefreshComplete();
	}
	
}
