package app.shop.callback;

import com.dravodor.mobile.activity.shop.ShopVolunteerActivity;

import app.api.ResultCallback;
import app.util.UiUtil;

/**
 * The failure path runs directly; success is posted to the UI thread before the response is
 * parsed.
 */
public class ShopVolunteerCallback implements ResultCallback<String> {
    public final ShopVolunteerActivity activity;

    public ShopVolunteerCallback(ShopVolunteerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String httpCode, String message) {
        UiUtil.showToast(this.activity.context, message);
        this.activity.hideLoading();
    }

    @Override
    public void onSuccess(String response) {
        this.activity.runOnUiThread(new ShopVolunteerResultTask(this, response));
    }
}
