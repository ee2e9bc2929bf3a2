/*
 * On return_code 1000 it parses breeder_info from the nested data string into the activity's
 * breederInfo and redraws the basic text. Other codes show return_info. In every case the refresh
 * is completed afterwards.
 */
package app.breeder.callback;

import com.dravodor.mobile.activity.breeder.BreederMainActivity;
import com.dravodor.mobile.bean.BreederInfo;

import org.json.JSONObject;

import app.util.JsonUtil;
import app.util.UiUtil;

public class BreederMainResponse implements Runnable {

    public final BreederMainCallback owner;
    public final String response;

    public BreederMainResponse(BreederMainCallback owner, String response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void run() {
        try {
            JSONObject json = new JSONObject(response);
            if (json.getInt("return_code") == 1000) {
                JSONObject data = new JSONObject(json.getString("data"));
                // BreederInfo is assigned before refreshBasicText so that the redraw reads the new
                // object.
                owner.activity.breederInfo = JsonUtil.parseObject(data.getString("breeder_info"), new BreederInfo());
                BreederMainActivity.refreshBasicText(owner.activity);
            } else {
                UiUtil.showToast(owner.activity.context, json.getString("return_info"));
            }
        } catch (Exception e) {
        }

        // This call sits outside the try, so an exception while parsing still completes the
        // refresh.
        owner.activity.refreshLayout.onRefreshComplete();
    }
}
