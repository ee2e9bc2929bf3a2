/*
 * Parses the breeder info response on the UI thread. On return_code 1000 it stores the parsed
 * BreederInfo on the activity and asks the activity to redraw its status. Other codes show
 * return_info.
 */
package app.breeder.callback;

import com.dravodor.mobile.activity.breeder.BreederInfoMainActivity;
import com.dravodor.mobile.bean.BreederInfo;

import org.json.JSONObject;

import app.util.JsonUtil;
import app.util.UiUtil;

public class BreederInfoLoadResponse implements Runnable {

    public final BreederInfoLoadCallback owner;
    public final String response;

    public BreederInfoLoadResponse(BreederInfoLoadCallback owner, String response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void run() {
        try {
            JSONObject json = new JSONObject(response);
            if (json.getInt("return_code") == 1000) {
                // Data is read as a string and parsed a second time, and breeder_info inside it is
                // then read as a string for JsonUtil.
                JSONObject data = new JSONObject(json.getString("data"));
                owner.activity.breederInfo = JsonUtil.parseObject(data.getString("breeder_info"), new BreederInfo());
                // BreederInfo is assigned before refreshStatus so that the redraw reads the new
                // object.
                BreederInfoMainActivity.refreshStatus(owner.activity);
            } else {
                UiUtil.showToast(owner.activity.context, json.getString("return_info"));
            }
        } catch (Exception e) {
        }
    }
}
