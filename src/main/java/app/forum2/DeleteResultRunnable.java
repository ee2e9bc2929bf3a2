/*
 * Runs on the UI thread to apply a delete reply: on success it removes the row locally and
 * refreshes the list instead of reloading from the server, and otherwise it shows the server's
 * message.
 */
package app.forum2;

import org.json.JSONObject;

import app.util.UiUtil;

public class DeleteResultRunnable implements Runnable {
    public final DeleteCallback callback;
    public final String json;

    public DeleteResultRunnable(DeleteCallback callback, String json) {
        this.callback = callback;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.getInt("return_code") == 1000) {
                UiUtil.showToast(callback.fragment.context, "删除成功");
                // The position is the one captured at long-press time and carried through the
                // dialog and the callback.
                callback.fragment.accounts.remove(callback.position);
                callback.fragment.accountAdapter.notifyDataSetChanged();
            } else {
                UiUtil.showToast(callback.fragment.context, jsonObject.getString("return_info"));
            }
        } catch (Exception e) {

        }
    }
}
