/*
 * Parses the detail reply on the UI thread. For return_code 1000 it reads the nested data string,
 * replaces activity.ngoInfo with the parsed ngo_info and calls fillViews to redraw. Other codes
 * toast return_info.
 */
package ngo.callbacks;

import com.dravodor.mobile.activity.service.ngo.NgoDetailActivity;
import com.dravodor.mobile.bean.NgoInfo;

import app.util.JsonUtil;
import app.util.UiUtil;

import org.json.JSONObject;

public class NgoDetailResponse implements Runnable {

    public final NgoDetailCallback owner;

    public final String body;

    public NgoDetailResponse(NgoDetailCallback owner, String body) {
        this.owner = owner;
        this.body = body;
    }

    @Override
    public void run() {
        try {
            JSONObject json = new JSONObject(body);
            if (json.getInt("return_code") == 1000) {
                JSONObject dataJson = new JSONObject(json.getString("data"));
                owner.activity.ngoInfo = JsonUtil.parseObject(dataJson.getString("ngo_info"), new NgoInfo());
                owner.activity.fillViews();

            } else {
                UiUtil.showToast(owner.activity.context, json.getString("return_info"));
            }
        } catch (Exception e) {
            // Do nothing.
        }

        // Reached after both branches and after a dropped parse error, so the refresh indicator
        // stops even when the body is unreadable.
        owner.activity.scrollView.onRefreshComplete();
    }

}
