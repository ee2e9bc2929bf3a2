/*
 * UI-thread task that parses the address save reply. On return_code 1000 it unpacks the nested
 * data string, replaces AppState.userAddress with the parsed address and finishes the screen; on
 * any other code it toasts return_info.
 */
package app.my.callbacks;

import com.dravodor.mobile.bean.UserAddress;

import org.json.JSONObject;

import app.config.AppState;
import app.util.JsonUtil;
import app.util.UiUtil;

/**
 * Stores the saved address globally and closes the screen on success.
 */
public class AddressUpdateResponse implements Runnable {

    public final AddressUpdateCallback owner;
    public final String body;

    public AddressUpdateResponse(AddressUpdateCallback owner, String body) {
        this.owner = owner;
        this.body = body;
    }

    @Override
    public void run() {
        // Any JSON error, including a missing return_info, ends silently in the catch below with
        // no toast.
        try {
            JSONObject obj = new JSONObject(body);
            if (obj.getInt("return_code") == 1000) {
                // data holds JSON as a string, so it is parsed a second time before address is
                // read from it.
                JSONObject info = new JSONObject(obj.getString("data"));
                AppState.userAddress = JsonUtil.parseObject(info.getString("address"), new UserAddress());
                // The activity finishes only on success; on error or a parse failure it stays
                // open.
                owner.activity.finish();
            } else {
                UiUtil.showToast(owner.activity.context, obj.getString("return_info"));
            }
        } catch (Exception ignored) {

        }
    }
}
