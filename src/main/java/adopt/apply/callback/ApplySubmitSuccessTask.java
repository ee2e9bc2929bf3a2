/*
 * Handles a submit response on the UI thread. Code 1000 shows a fixed confirmation toast and
 * closes the apply activity; any other code toasts return_info.
 */
package adopt.apply.callback;

import app.util.UiUtil;

import org.json.JSONObject;

public class ApplySubmitSuccessTask implements Runnable {

    public final ApplySubmitCallback owner;
    public final String response;

    public ApplySubmitSuccessTask(
            final ApplySubmitCallback owner,
            final String response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void run() {
        try {
            JSONObject json = new JSONObject(response);
            if (json.getInt("return_code") == 1000) {
                UiUtil.showToast(owner.activity.context, "申请已经提交，官方会在1~2两个工作日内审核您的资料");
                owner.activity.finish();
            } else {
                UiUtil.showToast(owner.activity.context, json.getString("return_info"));
            }
        } catch (Exception e) {}
        // Runs after the try block, so loading is hidden even when the response fails to parse.
        owner.activity.hideLoading();
    }

}
