/*
 * Appends a page of feedback notes from the JSON reply to the activity's list on the UI thread and
 * keeps the last note's date stamp in lastDate. A code other than 1000 toasts return_info instead.
 */
package app.fensavel.callback;

import com.dravodor.mobile.bean.PetbuyNote;

import java.util.List;

import org.json.JSONObject;

import app.util.JsonUtil;
import app.util.UiUtil;

/**
 * @desc 毛孩子反馈列表加载成功Runnable
 */
public class FeedbackListSuccessTask implements Runnable {

	public final FeedbackListCallback owner;
	public final String json;

	public FeedbackListSuccessTask(FeedbackListCallback owner, String json) {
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
				List<PetbuyNote> notes = JsonUtil.parseList(data.getString("feedback_list"), new PetbuyNote());
				// An empty page leaves the list and adapter untouched.
				if (notes.size() > 0) {
					owner.activity.notes.addAll(notes);
					owner.activity.feedbackAdapter.notifyDataSetChanged();
				}
				// lastDate is read from the whole list, so after an empty page it still points at
				// the last note already loaded.
				if (owner.activity.notes.size() > 0) {
					owner.activity.lastDate = owner.activity.notes.get(owner.activity.notes.size()-1).getNote_date_stamp();
				}
				
			} else {
				UiUtil.showToast(owner.activity.context, object.getString("return_info"));
			}
		} catch (Exception e) {
		}
		// Reached after a success, an error reply or a swallowed exception alike, so the refresh
		// indicator stops in each case.
		owner.activity.refreshScroll.onRefreshComplete();
	}

}
