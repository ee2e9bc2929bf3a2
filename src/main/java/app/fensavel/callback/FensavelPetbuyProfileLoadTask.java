/*
 * Fills the petbuy profile activity from one response: for return_code 1000 it parses mother_info,
 * father_info, petbuy_info and breeder_info into the activity's fields, replaces petbuyList with
 * brother_list, notifies batchAdapter and calls showPetbuyProfile; other codes toast return_info.
 */
package app.fensavel.callback;

import com.dravodor.mobile.activity.fensavel.FensavelPetbuyProfileActivity;
import com.dravodor.mobile.bean.BreederInfo;
import com.dravodor.mobile.bean.PetParent;
import com.dravodor.mobile.bean.PetbuyInfo;

import app.util.JsonUtil;
import app.util.UiUtil;

import java.util.List;

import org.json.JSONObject;

public class FensavelPetbuyProfileLoadTask implements Runnable {
	public final FensavelPetbuyProfileCallback owner;
	public final String response;

	public FensavelPetbuyProfileLoadTask(FensavelPetbuyProfileCallback owner,
			String response) {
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
				// Fields are assigned one by one, so a missing breeder_info leaves mother, father
				// and petbuy updated while the list and views stay as before.
				owner.activity.motherInfo = JsonUtil
						.parseObject(dataObj.getString("mother_info"),
								new PetParent());
				owner.activity.fatherInfo = JsonUtil
						.parseObject(dataObj.getString("father_info"),
								new PetParent());
				owner.activity.petbuyInfo = JsonUtil
						.parseObject(dataObj.getString("petbuy_info"),
								new PetbuyInfo());
				// breederInfo set here is what CopyWeixinCallback copies to the clipboard.
				owner.activity.breederInfo = JsonUtil
						.parseObject(dataObj.getString("breeder_info"),
								new BreederInfo());
				List<PetbuyInfo> moreList = JsonUtil.parseList(
						dataObj.getString("brother_list"),
						new PetbuyInfo());
				// Cleared before refilling so a reload replaces the siblings; a null or empty
				// brother_list leaves the list empty.
				owner.activity.petbuyList.clear();
				if (moreList != null && moreList.size() > 0) {
					owner.activity.petbuyList.addAll(moreList);
				}
				owner.activity.batchAdapter.notifyDataSetChanged();
				FensavelPetbuyProfileActivity.showPetbuyProfile(owner.activity);
			} else {
				UiUtil.showToast(owner.activity.context, obj.getString("return_info"));
			}
		} catch (Exception e) {
		}
		// Runs on every path so the spinner stops.
		owner.activity.refreshScroll.onRefreshComplete();
	}
}
