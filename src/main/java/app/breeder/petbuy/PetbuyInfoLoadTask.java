/*
 * Parses the pet info response on the UI thread. On return_code 1000, it replaces the activity's
 * petbuy with the parsed pet_info and refreshes the edit fields. Otherwise it shows return_info.
 */
package app.breeder.petbuy;

import com.dravodor.mobile.activity.breeder.petbuy.BreederPetbuyEditActivity;
import com.dravodor.mobile.bean.PetbuyInfo;

import app.util.JsonUtil;
import app.util.UiUtil;

import org.json.JSONObject;

// Runnable that parses the pet info response (thread: UI)
public class PetbuyInfoLoadTask implements Runnable {

	public final PetbuyInfoResponseHandler handler;
	public final String json;

	public PetbuyInfoLoadTask(PetbuyInfoResponseHandler handler, String json) {
		this.handler = handler;
		this.json = json;
	}

	@Override
	public void run() {
		try {
			JSONObject obj = new JSONObject(json);
			if (obj.getInt("return_code") == 1000) {
				// The data value is read as text and parsed again into its own object before
				// pet_info is taken.
				JSONObject data = new JSONObject(obj.getString("data"));
				handler.activity.petbuy = JsonUtil.parseObject(data.getString("pet_info"), new PetbuyInfo());
				BreederPetbuyEditActivity.refreshFields(handler.activity);
			} else {
				UiUtil.showToast(handler.activity.context, obj.getString("return_info"));
			}
		} catch (Exception e) {
		}
	}
}
