/*
 * Parses the address list reply on the UI thread and replaces the activity's addresses with the
 * parsed entries. It then ends the refresh and hides the loading indicator, whatever the outcome.
 */
package app.my.callbacks;

import com.dravodor.mobile.bean.UserAddress;

import java.util.List;

import org.json.JSONObject;

import app.util.JsonUtil;
import app.util.UiUtil;

public class AddressListResponse implements Runnable {

    public final AddressListCallback owner;
    public final String body;

    public AddressListResponse(AddressListCallback owner, String body) {
        this.owner = owner;
        this.body = body;
    }

    @Override
    public void run() {
        try {
            JSONObject obj = new JSONObject(body);
            if (obj.getInt("return_code") == 1000) {
                JSONObject info = new JSONObject(obj.getString("data"));
                List<UserAddress> list = JsonUtil.parseList(info.getString("address_list"), new UserAddress());
                // The old list is cleared before the size check. An empty reply therefore leaves
                // the list empty rather than keeping stale rows, and the adapter is still
                // notified.
                owner.activity.addresses.clear();
                if (list.size() > 0) {
                    owner.activity.listView.onRefreshComplete();
                    owner.activity.addresses.addAll(list);
                }
                owner.activity.adapter.notifyDataSetChanged();
            } else {
                UiUtil.showToast(owner.activity.context, obj.getString("return_info"));
            }
        } catch (Exception ignored) {

        }
        // Reached after success, after a non-1000 return_code and after a swallowed parse
        // exception, so each of these paths closes the refresh spinner.
        owner.activity.listView.onRefreshComplete();
        owner.activity.hideLoading();
    }
}
