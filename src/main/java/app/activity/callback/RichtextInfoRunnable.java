/*
 * Applies a saved rich-text item on the UI thread. With return_code 1000 it parses richtext_info,
 * adds it to or replaces it in the activity's list, and refreshes the adapter; otherwise it toasts
 * return_info. Loading is hidden in every case.
 */
package app.activity.callback;

import app.config.AppState;
import app.util.JsonUtil;
import app.util.UiUtil;

import com.dravodor.mobile.activity.common.NodeRichtextActivity;
import com.dravodor.mobile.bean.NodeRichtext;

import org.json.JSONObject;

public class RichtextInfoRunnable implements Runnable {

    private final RichtextUpdateCallback outer;
    private final String json;

    public RichtextInfoRunnable(RichtextUpdateCallback outer, String json) {
        this.outer = outer;
        this.json = json;
    }

    @Override
    public void run() {

        try {
            JSONObject object = new JSONObject(json);
            if (object.getInt("return_code") == 1000) {
                JSONObject dataJson = new JSONObject(object.getString("data"));
                NodeRichtext richtext = JsonUtil.parseObject(dataJson.getString("richtext_info"), new NodeRichtext());

                // A selectedIndex of -1 means the new item is appended. Any other value must be a
                // valid index, and the item there is overwritten in place.
                if (outer.activity.selectedIndex == -1) {
                    outer.activity.richtexts.add(richtext);
                } else {
                    outer.activity.richtexts.set(outer.activity.selectedIndex, richtext);
                }

                NodeRichtextActivity.notifyAdapter(outer.activity);
            } else {
                UiUtil.showToast(outer.activity.context, object.getString("return_info"));
            }

            // Set for success and error codes alike, but skipped when parsing throws.
            AppState.richtextUpdated = true;

        } catch (Exception e) {

        }

        outer.activity.hideLoading();
    }
}
