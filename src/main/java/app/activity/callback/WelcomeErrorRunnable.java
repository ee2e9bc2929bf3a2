/*
 * Runs on the UI thread for a successful welcome request and shows return_info as a toast only
 * when return_code is not 1000. A code of 1000 and unparseable JSON both do nothing.
 */
package app.activity.callback;

import app.util.UiUtil;

import org.json.JSONObject;

public class WelcomeErrorRunnable implements Runnable {

    private final WelcomeResponseCallback callback;
    private final String json;

    public WelcomeErrorRunnable(WelcomeResponseCallback callback, String json) {
        this.callback = callback;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONObject object = new JSONObject(json);
            if (object.getInt("return_code") != 1000) {
                UiUtil.showToast(callback.activity.context, object.getString("return_info"));
            }

        } catch (Exception e) {

        }
    }
}
