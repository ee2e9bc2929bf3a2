/*
 * Runs with the raw checkout reply that CheckoutCallback received. It parses the reply, stores the
 * user address in AppState and the express fee on the activity, then reloads the checkout screen.
 * Afterward it hides loading and ends the pull-to-refresh.
 */
package app.donate.callback;

import com.dravodor.mobile.activity.donate.DonateCheckoutActivity;
import com.dravodor.mobile.bean.UserAddress;

import org.json.JSONObject;

import app.config.AppState;
import app.util.JsonUtil;
import app.util.UiUtil;

public class CheckoutAddressTask implements Runnable{
    public final CheckoutCallback owner;
    public final String json;
    public CheckoutAddressTask(CheckoutCallback owner, String json){
        this.owner = owner;
        this.json = json;
    }
    @Override
    public void run() {
        try {
            JSONObject obj = new JSONObject(json);
            // Only a return_code of 1000 takes this branch; any other code shows the server's
            // return_info as a toast.
            if(obj.getInt("return_code")==1000){
                JSONObject data = new JSONObject(obj.getString("data"));
                AppState.userAddress = JsonUtil.parseObject(data.getString("address"),
                        new UserAddress());
                owner.activity.expressFee = data.getInt("express_fee");
                DonateCheckoutActivity.reloadCheckout(owner.activity);
            }else{
                UiUtil.showToast(owner.activity.context, obj.getString("return_info"));
            }
        } catch (Exception e) {	}
        // Runs after either branch and after any exception caught above, so the loading indicator
        // and refresh state are cleared in each of those cases.
        owner.activity.hideLoading();
        owner.activity.scrollView.onRefreshComplete();
    }
}
