/*
 * Applies the finish-consult response on the UI thread. Code 1000 sets the consult's status to 1,
 * calls refreshStatus and resets the consult list when its static instance is set. Other codes
 * toast return_info.
 */
package app.consult.ui;

import com.dravodor.mobile.activity.consult.ConsultDetailActivity;
import com.dravodor.mobile.activity.consult.ConsultIndexActivity;

import org.json.JSONObject;

import app.util.UiUtil;

/**
 * 设置状态
 */
public class ConsultDetailStatusResult implements Runnable {
    public final ConsultDetailFinishCallback callback;
    public final String response;

    public ConsultDetailStatusResult(ConsultDetailFinishCallback callback, String response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        try {
            JSONObject object = new JSONObject(response);

            if (object.getInt("return_code") == 1000) {
                callback.activity.consultPost.setStatus(1);
                ConsultDetailActivity.refreshStatus(callback.activity);
                if (ConsultIndexActivity.instance != null) {
                    ConsultIndexActivity.instance.resetToFirstTab();
                }
            } else {
                UiUtil.showToast(callback.activity.context, object.getString("return_info"));
            }
        } catch (Exception ex) {

        }

        // Runs after both branches and after any caught exception, so the loading view is hidden
        // whatever the response held.
        callback.activity.hideLoading();
    }
}
