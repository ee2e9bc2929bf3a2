package app.pet.publish;

import app.api.ResultCallback;
import app.util.UiUtil;

import com.dravodor.mobile.activity.adopt.publish.PetShopSelectActivity;

/**
 * Shop list callback; failures are handled directly on the calling thread, not through
 * runOnUiThread.
 */
public class ShopListCallback implements ResultCallback<String> {
    public final PetShopSelectActivity activity;

    public ShopListCallback(PetShopSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String errorCode, String message) {
        // Touches the UI directly; success goes through runOnUiThread instead.
        UiUtil.showToast(activity.context, message);
        activity.refreshScroll.onRefreshComplete();
    }

    @Override
    public void onSuccess(String result) {
        // Parsing and list changes happen on the UI thread.
        activity.runOnUiThread(new ShopListTask(this, result));
    }
}
