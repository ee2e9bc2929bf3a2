/*
 * Parses the identity-info reply: with return_code 1000 the nested identify_info JSON becomes an
 * AdoptIdentify passed to the activity's showIdentify, otherwise return_info is toasted.
 */
package app.adopt.sender.callback;

import com.dravodor.mobile.activity.adopt.sender.AdoptIdentifyInfoActivity;
import com.dravodor.mobile.bean.AdoptIdentify;

import org.json.JSONObject;

import app.util.JsonUtil;
import app.util.UiUtil;

public class IdentifyInfoSuccessTask implements Runnable {

    public final IdentifyInfoCallback outer;
    public final String response;

    public IdentifyInfoSuccessTask(IdentifyInfoCallback outer, String response) {
        this.outer = outer;
        this.response = response;
    }

    @Override
    public void run() {
        try {
            JSONObject jRoot = new JSONObject(response);
            if (jRoot.getInt("return_code") == 1000) {
                JSONObject jData = new JSONObject(jRoot.getString("data"));
                // Unlike the form screen, the parse result goes to showIdentify as returned, with
                // no empty-object fallback.
                AdoptIdentify adoptIdentify = JsonUtil.parseObject(jData.getString("identify_info"),
                        new AdoptIdentify());
                AdoptIdentifyInfoActivity.showIdentify(outer.activity, adoptIdentify);
            } else {
                UiUtil.showToast(outer.activity.context, jRoot.getString("return_info"));
            }
        } catch (Exception e) {}
        // After the try, so the loading and refresh states end on every outcome, including a
        // caught exception.
        outer.activity.hideLoading();
        outer.activity.refreshScroll.onRefreshComplete();
    }

}
