/*
 * Parses the detail load response on the UI thread. It stores the mating_info object on the
 * activity and binds it to the views. The pull-to-refresh is ended on every path.
 */
package app.mating;

import com.dravodor.mobile.activity.service.mating.MatingDetailActivity;
import com.dravodor.mobile.bean.MatingInfo;

import app.util.JsonUtil;
import app.util.UiUtil;

import org.json.JSONObject;

public class MatingDetailLoadTask implements Runnable {

    public final MatingDetailLoadCallback parent;
    public final String json;

    public MatingDetailLoadTask(MatingDetailLoadCallback parent, String json) {
        this.parent = parent;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONObject jsonObject = new JSONObject(json);
            if(jsonObject.getInt("return_code") == 1000) {
                // data is read as a string and then parsed again. This accepts a nested object,
                // because getString returns its JSON text, and it also accepts a JSON-encoded
                // string.
                JSONObject data = new JSONObject(jsonObject.getString("data"));
                // bindDataFrom reads this field, so it must be assigned first.
                parent.activity.mating = JsonUtil.parseObject(data.getString("mating_info"), new MatingInfo());
                MatingDetailActivity.bindDataFrom(parent.activity);
            } else {
                // Any code other than 1000 keeps the mating data already on the activity and shows
                // return_info.
                UiUtil.showToast(parent.activity.context, jsonObject.getString("return_info"));
            }
        } catch (Exception e) {}
        // This line sits outside the try, so the refresh spinner stops even when parsing throws or
        // the code is not 1000.
        parent.activity.scrollView.onRefreshComplete();
    }
}
