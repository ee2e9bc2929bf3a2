/*
 * Parses a parent-info response on the UI thread, stores the parsed parent_info as the parent
 * screen's parent, and calls repopulateViews to redraw. The data field is a JSON string that is
 * parsed a second time. Codes other than 1000 show return_info, and the refresh spinner ends in
 * all cases.
 */
package app.lanradex.listeners;

import com.dravodor.mobile.activity.lanradex.LanradexParentActivity;
import com.dravodor.mobile.bean.PetParent;

import app.util.JsonUtil;
import app.util.UiUtil;

import org.json.JSONObject;

public class ParentInfoLoadSuccessTask implements Runnable {
    public final ParentInfoResponseCallback owner;
    public final String response;

    public ParentInfoLoadSuccessTask(ParentInfoResponseCallback owner, String response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void run() {
        try {
            JSONObject json = new JSONObject(response);
            if (json.getInt("return_code") == 1000) {
                JSONObject data = new JSONObject(json.getString("data"));
                owner.activity.parent = JsonUtil.parseObject(data.getString("parent_info"), new PetParent());
                // Comes after the assignment because repopulateViews receives only the activity
                // and so reads the new parent from it.
                LanradexParentActivity.repopulateViews(owner.activity);
            } else {
                UiUtil.showToast(owner.activity.context, json.getString("return_info"));
            }
        } catch (Exception e) {
        }
        owner.activity.scrollView.onRefreshComplete();
    }
}
