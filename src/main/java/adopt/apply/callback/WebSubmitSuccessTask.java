/*
 * Parses the raw response as JSON on the UI thread; a response that is not valid JSON, or that
 * lacks return_code, leads to no action at all.
 */
package adopt.apply.callback;

import app.util.UiUtil;

import org.json.JSONObject;

/**
 * Finishes the web activity when the submit returns code 1000. Otherwise it shows return_info.
 */
public class WebSubmitSuccessTask implements Runnable {

    public final WebSubmitCallback owner;
    public final String response;

    public WebSubmitSuccessTask(
            final WebSubmitCallback owner,
            final String response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void run() {
        try {
            JSONObject json = new JSONObject(response);
            if (json.getInt("return_code") == 1000) {
                // No loading indicator is hidden here on any path.
                owner.activity.finish();
            } else {
                UiUtil.showToast(owner.activity.context, json.getString("return_info"));
            }
        } catch (Exception e) {}
    }

}
