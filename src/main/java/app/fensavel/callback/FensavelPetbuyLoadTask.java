/*
 * Appends one page of petbuys from pet_list to the list activity when return_code is 1000,
 * refreshes the adapter and stores the last item's pid in lastId; other codes toast return_info.
 */
package app.fensavel.callback;

import com.dravodor.mobile.bean.PetbuyInfo;

import app.util.JsonUtil;
import app.util.UiUtil;

import java.util.List;

import org.json.JSONObject;

public class FensavelPetbuyLoadTask implements Runnable {
	public final FensavelPetbuyCallback owner;
	public final String response;

	public FensavelPetbuyLoadTask(FensavelPetbuyCallback owner, String response) {
		this.owner = owner;
		this.response = response;
	}

	@Override
	public void run() {
		try {
			JSONObject obj = new JSONObject(response);
			int code = obj.getInt("return_code");
			if (code == 1000) {
				JSONObject dataObj = new JSONObject(obj.getString("data"));
				List<PetbuyInfo> moreList = JsonUtil.parseList(
						dataObj.getString("pet_list"),
						new PetbuyInfo());
				// Appending means two pages of 10 give 20 rows, with lastId taken from the
				// twentieth; an empty page leaves lastId as it was.
				owner.activity.petbuys.addAll(moreList);
				owner.activity.petbuyAdapter.notifyDataSetChanged();
				if (owner.activity.petbuys.size() > 0) {
					owner.activity.lastId = owner.activity.petbuys
							.get(owner.activity.petbuys.size() - 1)
							.getPid();
				}
			} else {
				UiUtil.showToast(owner.activity.context, obj.getString("return_info"));
			}
		} catch (Exception e) {}

		// Runs on every path, including parse errors, so the spinner stops.
		owner.activity.refreshScroll.onRefreshComplete();
	}
}
