/*
 * Parses the mating info reply on the UI thread. When return_code is 1000, it reads the data
 * string, parses it again, builds a MatingInfo from its mating_info field, stores it on the
 * activity and calls doApplyMatingInfo to show it. Any other code shows return_info as a toast.
 */
package app.mating;

import com.dravodor.mobile.activity.service.mating.MatingEditActivity;
import com.dravodor.mobile.bean.MatingInfo;

import app.util.JsonUtil;
import app.util.UiUtil;

import org.json.JSONObject;

public class MatingInfoResponse implements Runnable {

    public final MatingInfoCallback callback;

    public final String body;

    public MatingInfoResponse(MatingInfoCallback callback, String body) {
        this.callback = callback;
        this.body = body;
    }

    @Override
    public void run() {
        try {
            JSONObject json = new JSONObject(body);
            if (json.getInt("return_code") == 1000) {
                JSONObject dataJson = new JSONObject(json.getString("data"));
                final MatingInfo matingInfo = JsonUtil.parseObject(dataJson.getString("mating_info"), new MatingInfo());
                this.callback.activity.matingInfo = matingInfo;
                MatingEditActivity.doApplyMatingInfo(this.callback.activity);
            } else {
                UiUtil.showToast(this.callback.activity.context, json.getString("return_info"));
            }
        } catch (Exception e) {
            // Do nothing.
        }

        // Runs after both branches and after any exception the catch drops, so the refresh
        // indicator still stops when the body or a field fails to parse.
        this.callback.activity.scrollView.onRefreshComplete();
    }

}
