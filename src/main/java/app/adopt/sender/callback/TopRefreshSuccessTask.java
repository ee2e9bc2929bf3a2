/*
 * Reports the pin-to-top result: return_code 1000 shows a fixed success toast, any other code
 * shows return_info, and afterwards both the pull-to-refresh and the loading indicator end.
 */
package app.adopt.sender.callback;

import org.json.JSONObject;

import app.util.UiUtil;

public class TopRefreshSuccessTask implements Runnable {

    public final TopRefreshCallback outer;
    public final String response;

    public TopRefreshSuccessTask(TopRefreshCallback outer, String response) {
        this.outer = outer;
        this.response = response;
    }

    @Override
    public void run() {
        try {
            JSONObject jRoot = new JSONObject(response);
            if (jRoot.getInt("return_code") == 1000) {
                UiUtil.showToast(outer.activity._context, "刷新置顶成功，返回领养列表页面刷新可见效果");
            } else {
                UiUtil.showToast(outer.activity._context, jRoot.getString("return_info"));
            }
        } catch (Exception e) {}
        // After the try, so both states end even when the reply cannot be parsed.
        outer.activity.scrollWrap.onRefreshComplete();
        outer.activity.hideLoading();
    }

}
