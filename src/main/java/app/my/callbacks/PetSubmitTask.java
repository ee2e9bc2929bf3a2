/*
 * Handles the reply to a pet submit. It updates the shared AppState.userPet and, when petId is 0,
 * the app's user info. The screen closes once a pet is returned. Every path, including an
 * exception, dismisses the loading indicator before any toast.
 */
package app.my.callbacks;

import app.config.AppState;
import app.home.HomeFragment;
import app.util.JsonUtil;
import app.util.UiUtil;

import com.dravodor.mobile.YMApplication;
import com.dravodor.mobile.bean.UserInfo;
import com.dravodor.mobile.bean.UserPet;

import org.json.JSONObject;

public class PetSubmitTask implements Runnable {
	public final PetSubmitCallback owner;
	public final String json;

	public PetSubmitTask(PetSubmitCallback owner, String json) {
		this.owner = owner;
		this.json = json;
	}

	@Override
	public void run() {
		try {
			JSONObject jsonObject = new JSONObject(json);
			if (jsonObject.getInt("return_code") == 1000) {
				jsonObject = new JSONObject(jsonObject.getString("data"));
				UserPet pet = JsonUtil.parseObject(jsonObject.getString("user_pet"), new UserPet());
				// With petId 0 the reply must also carry user_info. The app user and
				// AppState.userPet are replaced, and the home note fragment is refreshed if it
				// exists.
				if (owner.activity.petId == 0) {
					UserInfo user = JsonUtil.parseObject(jsonObject.getString("user_info"), new UserInfo());
					YMApplication.getInstance().setUserInfo(user);
					AppState.userPet = pet;
					if (HomeFragment.instance != null) HomeFragment.instance.refreshNoteFragment();
				} else {
					// Otherwise the shared pet is replaced only when its pid matches the returned
					// one.
					if (AppState.userPet != null && AppState.userPet.getPid() == pet.getPid()) {
						AppState.userPet = pet;
					}
				}
				// Loading is dismissed here for code 1000; other codes dismiss it below.
				owner.activity.hideLoading();
				// A null parsed pet keeps the screen open with a retry toast.
				if (pet == null) {
					UiUtil.showToast(owner.activity.context, "提交失败，请重试");
				} else {
					owner.activity.finish();
				}
			} else {
				owner.activity.hideLoading();
				UiUtil.showToast(owner.activity.context, "提交失败，请重试");
			}
		} catch (Exception e) {
			owner.activity.hideLoading();
			UiUtil.showToast(owner.activity.context, "信息更新失败，请重试");
		}
	}
}
