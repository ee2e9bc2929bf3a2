/*
 * Parses the application load response on the UI thread. For return code 1000 it stores a
 * non-empty "apply" object on the activity and refreshes its status; otherwise it toasts
 * return_info.
 */
package adopt.apply.callback;

import app.util.JsonUtil;
import app.util.UiUtil;

import com.dravodor.mobile.activity.adopt.apply.AdoptApplyActivity;
import com.dravodor.mobile.bean.AdoptApply;

import org.json.JSONObject;

public class ApplyLoadSuccessTask implements Runnable {

    public final ApplyLoadCallback owner;
    public final String response;

    public ApplyLoadSuccessTask(
            final ApplyLoadCallback owner,
            final String response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void run() {
        try {
            JSONObject json = new JSONObject(response);
            if (json.getInt("return_code") == 1000) {
                // The "data" field holds JSON in string form, so it is read as a string and parsed
                // a second time.
                JSONObject data = new JSONObject(json.getString("data"));
                // An empty "apply" string leaves adoptApply and the displayed status as they were.
                if (!data.getString("apply").equals("")) {
                    owner.activity.adoptApply =
                            JsonUtil.parseObject(data.getString("apply"), new AdoptApply());
                    AdoptApplyActivity.refreshStatus(owner.activity);
                }
            } else {
                UiUtil.showToast(owner.activity.context, json.getString("return_info"));
            }
        } catch (Exception e) {}
        // Sits after the try block, so the loading indicator is hidden on every path, including
        // malformed JSON or a missing key.
        owner.activity.hideLoading();
    }

}
