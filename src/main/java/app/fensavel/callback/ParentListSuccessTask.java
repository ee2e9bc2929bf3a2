/*
 * Applies a page of pet-parent entries from the JSON reply to the activity's list on the UI
 * thread, then saves the last entry's pid in lastId. Codes other than 1000 toast return_info; any
 * exception is swallowed, and the refresh view is completed either way.
 */
package app.fensavel.callback;

import com.dravodor.mobile.bean.PetParent;

import java.util.List;

import org.json.JSONObject;

import app.util.JsonUtil;
import app.util.UiUtil;

/**
 * @desc 爱宠推荐栏目获取成功Runnable
 */
public class ParentListSuccessTask implements Runnable {

	public final FensavelParentListCallback owner;
	public final String json;

	public ParentListSuccessTask(FensavelParentListCallback owner, String json) {
		this.owner = owner;
		this.json = json;
	}

	@Override
	public void run() {
		try {
			JSONObject object = new JSONObject(json);
			int returnCode = object.getInt("return_code");
			// On code 1000 a lastId of 0 marks a first-page load, which replaces the list; a later
			// page is appended to it.
			if (returnCode == 1000) {
				JSONObject data = new JSONObject(object.getString("data"));
				List<PetParent> parents = JsonUtil.parseList(data.getString("pet_list"), new PetParent());
				// Example: with lastId 0, a reply with pids 7 and 5 replaces the list and sets
				// lastId to 5; the next reply is then appended.
				if (owner.activity.lastId == 0)
					owner.activity.parents.clear();
				owner.activity.parents.addAll(parents);
				owner.activity.parentAdapter.notifyDataSetChanged();
				// An empty list leaves lastId unchanged, so it stays 0 if nothing has loaded yet.
				if (owner.activity.parents.size() > 0) {
					owner.activity.lastId = owner.activity.parents.get(owner.activity.parents.size()-1).getPid();
				}
				
			} else {
				UiUtil.showToast(owner.activity.context, object.getString("return_info"));
			}
		} catch (Exception e) {
		}
		owner.activity.refreshScroll.onRefreshComplete();
	}

}
