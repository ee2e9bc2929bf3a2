/*
 * Parses the deletion response on the UI thread. When return_code is 1000, it shows a toast, sets
 * the shared AppState.orderDeleted flag and closes the detail screen.
 */
package app.order.callback;

import org.json.JSONObject;

import app.config.AppState;
import app.util.UiUtil;

public class DeleteOrderSuccessTask implements Runnable {

    public final DeleteOrderCallback owner;
    public final String json;

    public DeleteOrderSuccessTask(DeleteOrderCallback owner, String json) {
        this.owner = owner;
        this.json = json;
    }

    @Override
    public void run() {
        JSONObject obj;
        try {
            obj = new JSONObject(json);
            int rcode = obj.getInt("return_code");
            if (rcode == 1000) {
                UiUtil.showToast(owner.activity.context, "订单删除成功");
                // The flag lives in shared state rather than in the activity, so it still holds
                // after the activity is finished on the next line.
                AppState.orderDeleted = true;
                owner.activity.finish();
            } else {
                // Any code other than 1000 keeps the screen open and shows the server's
                // return_info as a toast.
                UiUtil.showToast(owner.activity.context, obj.getString("return_info"));
            }
        } catch (Exception e) {
        }
    }
}
