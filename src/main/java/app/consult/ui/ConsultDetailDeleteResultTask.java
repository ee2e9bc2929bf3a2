/*
 * Checks the delete response on the UI thread. Return code 1000 toasts success, resets the consult
 * list when its static instance is set and closes the detail screen. Another code shows
 * return_info.
 */
package app.consult.ui;

import com.dravodor.mobile.activity.consult.ConsultIndexActivity;

import org.json.JSONObject;

import app.util.UiUtil;

/**
 * 提示删除结果
 */
public class ConsultDetailDeleteResultTask implements Runnable {
    public final ConsultDetailDeleteCallback callback;
    public final String response;

    public ConsultDetailDeleteResultTask(ConsultDetailDeleteCallback callback, String response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        try {
            // A response that is not valid JSON or lacks return_code ends in the catch, with no
            // toast and the screen left open.
            JSONObject object = new JSONObject(response);
            if (object.getInt("return_code") == 1000) {
                UiUtil.showToast(callback.activity.context, "删除成功");
                //通知列表刷新
                if (ConsultIndexActivity.instance != null) {
                    ConsultIndexActivity.instance.resetToFirstTab();
                }
                callback.activity.finish();
            } else {
                UiUtil.showToast(callback.activity.context, object.getString("return_info"));
            }
        } catch (Exception ex) {

        }
    }
}
