/*
 * Parses the server's reply to a detail delete. On return code 1000 it removes the entry at the
 * activity's selectedIndex and redraws the list; any other code shows return_info in a toast.
 */
package app.breeder.listeners;

import app.config.AppState;
import app.util.UiUtil;

import com.dravodor.mobile.activity.breeder.info.BreederDetailListActivity;

import org.json.JSONObject;

public class DeleteSuccessTask implements Runnable {
    public final DetailDeleteCallback callback;
    public final String response;

    public DeleteSuccessTask(DetailDeleteCallback callback, String response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        try {
            JSONObject object = new JSONObject(response);
            // selectedIndex must still point at the deleted row, which DetailActionCallback stores
            // before it requests the delete.
            if (object.getInt("return_code") == 1000) {
                callback.activity.details.remove(callback.activity.selectedIndex);
                BreederDetailListActivity.refreshList(callback.activity);
            } else {
                UiUtil.showToast(callback.activity.context, object.getString("return_info"));
            }
            // Set for any reply that parses, whether or not the delete succeeded, and skipped when
            // parsing throws.
            AppState.detailChanged = true;
        } catch (Exception e) {
        }
        // Outside the try so the loading indicator is hidden even when the reply is not valid
        // JSON.
        callback.activity.hideLoading();
    }
}
