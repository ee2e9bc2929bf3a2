package app.shop.callback;

import com.dravodor.mobile.activity.shop.ShopVolunteerActivity;

import app.api.ResultCallback;

/**
 * The failure path and the parsing of a success are both posted to the UI thread.
 */
public class ShopVolunteerCallback implements ResultCallback<String> {
    public final ShopVolunteerActivity activity;

    public ShopVolunteerCallback(ShopVolunteerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String httpCode, String message) {
        this.activity.runOnUiThread(new ShopVolunteerErrorTask(this, message));
    }

    @Override
    public void onSuccess(String response) {
        this.activity.runOnUiThread(new ShopVolunteerResultTask(this, response));
    }
}
