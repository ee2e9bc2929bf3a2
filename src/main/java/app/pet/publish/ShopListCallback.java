/*
 * Serves PetShopSelectActivity's shop-list request: failures run ShopListErrorTask, and success
 * bodies run ShopListTask, which fills or hides the list and always ends the pull-to-refresh.
 */
package app.pet.publish;

import app.api.ResultCallback;

import com.dravodor.mobile.activity.adopt.publish.PetShopSelectActivity;

/**
 * Shop list callback; hands both results to the UI thread.
 */
public class ShopListCallback implements ResultCallback<String> {
    public final PetShopSelectActivity activity;

    public ShopListCallback(PetShopSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String errorCode, String message) {
        activity.runOnUiThread(new ShopListErrorTask(this, message));
    }

    @Override
    public void onSuccess(String result) {
        activity.runOnUiThread(new ShopListTask(this, result));
    }
}
