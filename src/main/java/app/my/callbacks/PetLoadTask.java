/*
 * Parses the pet being edited, stores it on the screen and redraws it with refreshPet. Codes other
 * than 1000 do nothing, while a parse exception shows a toast and closes the screen.
 */
package app.my.callbacks;

import app.config.AppState;
import app.util.JsonUtil;
import app.util.UiUtil;

import com.dravodor.mobile.activity.my.UserPetEditActivity;
import com.dravodor.mobile.bean.UserPet;

import org.json.JSONObject;

public class PetLoadTask implements Runnable {
	public final PetLoadCallback owner;
	public final String json;

	public PetLoadTask(PetLoadCallback owner, String json) {
		this.owner = owner;
		this.json = json;
	}

	@Override
	public void run() {
		try {
			JSONObject jsonObject = new JSONObject(json);
			if (jsonObject.getInt("return_code") == 1000) {
				jsonObject = new JSONObject(jsonObject.getString("data"));
				owner.activity.pet = JsonUtil.parseObject(jsonObject.getString("user_pet"), new UserPet());
				// The shared AppState.userPet is replaced only when it is the same pet by pid.
				if (AppState.userPet != null && AppState.userPet.getPid() == owner.activity.pet.getPid()) {
					AppState.userPet = owner.activity.pet;
				}
				UserPetEditActivity.refreshPet(owner.activity);
			}
		} catch (Exception e) {
			UiUtil.showToast(owner.activity.context, "数据获取失败");
			owner.activity.finish();
		}
	}
}
