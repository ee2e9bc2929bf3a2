package app.base;

import com.dravodor.mobile.activity.MainActivity;

import app.api.ResultCallback;

/**
 * Answer to location/userInfoUpdate (the city and position of the user); nothing is shown.
 */
public class UserInfoUpdateCallback implements ResultCallback<String> {

	public UserInfoUpdateCallback(MainActivity activity) {
	}

	@Override
	public void onSuccess(String data) {
	}

	@Override
	public void onFailure(String code, String message) {
	}
}
