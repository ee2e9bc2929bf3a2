/*
 * Runs on the UI thread to read a deletion response as JSON. When return_code equals 1000, it
 * tells the adapter's delete listener which position to remove and then shows a fixed toast; any
 * other code shows the server's return_info text.
 */
package app.adapter;

import org.json.JSONObject;

import app.util.UiUtil;

public class DeleteResultRunnable implements Runnable {
    public final DeleteCallback callback;
    public final String response;

    public DeleteResultRunnable(DeleteCallback callback, String response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        try {
            JSONObject responseObject = new JSONObject(response);
            if (responseObject.getInt("return_code") == 1000) {
                // The listener gets the position captured when the delete was requested, and it is
                // called before the toast is shown.
                NoteAdapter.getDeleteListener(callback.owner).onDelete(callback.position);
                UiUtil.showToast(NoteAdapter.getContext(callback.owner), "删除成功");
            } else {
                UiUtil.showToast(NoteAdapter.getContext(callback.owner), responseObject.getString("return_info"));
            }
        } catch (Exception e) {
        }
    }
}
