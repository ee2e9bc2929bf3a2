/*
 * Handles a delete response on the UI thread. A return_code of 1000 toasts a confirmation and
 * refreshes the author activity; any other code toasts return_info, and the loading indicator is
 * hidden afterwards.
 */
package app.team.pet;

import com.dravodor.mobile.activity.team.pet.ComPetAuthorActivity;

import org.json.JSONObject;

import app.util.UiUtil;

public class PetDeleteSuccessTask implements Runnable {
    public final PetDeleteResponseCallback callback;
    public final String response;

    public PetDeleteSuccessTask(PetDeleteResponseCallback callback, String response) {
        this.callback = callback;
        this.response = response;
    }

    @Override public void run() {
        try {
            JSONObject result = new JSONObject(response);
            if (result.getInt("return_code") == 1000) {
                UiUtil.showToast(callback.activity.context, "删除成功");
                // Called only after a return_code of 1000, passing true to the activity's static
                // refresh.
                ComPetAuthorActivity.refresh(callback.activity, true);
            }
            else {
                UiUtil.showToast(callback.activity.context, result.getString("return_info"));
            }
        } catch(Exception e) {
            // a malformed response is ignored
        }
        // Placed after the try, so loading is hidden after success, a rejected code or a swallowed
        // parse error.
        callback.activity.hideLoading();
    }
}
