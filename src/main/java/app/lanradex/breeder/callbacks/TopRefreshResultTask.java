/*
 * Reports the outcome of a refresh-to-top request on the UI thread with a toast, without changing
 * any activity state.
 */
package app.lanradex.breeder.callbacks;

import app.util.UiUtil;

import org.json.JSONObject;

public class TopRefreshResultTask implements Runnable {
    public final TopRefreshCallback owner;
    public final String responseBody;

    public TopRefreshResultTask(TopRefreshCallback owner, String responseBody) {
        this.owner = owner;
        this.responseBody = responseBody;
    }

    @Override
    public void run() {
        try {
            JSONObject localJSONObject = new JSONObject(this.responseBody);
            if (localJSONObject.getInt("return_code") == 1000) {
                // A fixed message says the refresh to top worked and that refreshing the list page
                // shows it.
                UiUtil.showToast(this.owner.activity.context, "刷新置顶成功，返回列表页面刷新可见效果");
            } else {
                UiUtil.showToast(this.owner.activity.context, localJSONObject.getString("return_info"));
            }
        } catch (Exception e) {
        }
        // Runs on every path, including after a caught parse error, so loading is always hidden.
        this.owner.activity.hideLoading();
    }
}
