/*
 * Parses the delete reply on the UI thread. On success it removes the address at the activity's
 * selected index and refreshes the adapter; otherwise it shows the server's return_info text.
 */
package app.my.callbacks;

import org.json.JSONObject;

import app.util.UiUtil;

public class AddressDeleteResponse implements Runnable {

    public final AddressDeleteCallback owner;
    public final String body;

    public AddressDeleteResponse(AddressDeleteCallback owner, String body) {
        this.owner = owner;
        this.body = body;
    }

    @Override
    public void run() {
        try {
            JSONObject obj = new JSONObject(body);
            if (obj.getInt("return_code") == 1000) {
                UiUtil.showToast(owner.activity.context, "删除成功!");
                // This depends on selectedIndex still pointing at the row chosen for deletion. The
                // removal happens before notifyDataSetChanged, so the list redraws without that
                // row.
                owner.activity.addresses.remove(owner.activity.selectedIndex);
                owner.activity.adapter.notifyDataSetChanged();
            } else {
                UiUtil.showToast(owner.activity.context, obj.getString("return_info"));
            }
        } catch (Exception ignored) {
        }
        // Runs after success, after a non-1000 return_code, and after a parse error that the empty
        // catch has swallowed.
        owner.activity.hideLoading();
    }
}
