/*
 * Loads the rich-text list on the UI thread. It replaces richtexts when return_code is 1000 and
 * richtext_list parses, toasts return_info for any other code, and always ends the
 * pull-to-refresh.
 */
package app.activity.callback;

import app.util.JsonUtil;
import app.util.UiUtil;

import com.dravodor.mobile.activity.common.NodeRichtextActivity;
import com.dravodor.mobile.bean.NodeRichtext;

import java.util.List;

import org.json.JSONObject;

public class RichtextListRunnable implements Runnable {

    private final RichtextResponseCallback callback;
    private final String json;

    public RichtextListRunnable(RichtextResponseCallback callback, String json) {
        this.callback = callback;
        this.json = json;
    }

    @Override
    public void run() {

        try {
            JSONObject object = new JSONObject(json);
            if (object.getInt("return_code") == 1000) {
                JSONObject dataJson = new JSONObject(object.getString("data"));
                List<NodeRichtext> list = JsonUtil.parseList(dataJson.getString("richtext_list"),
                        new NodeRichtext());

                // A null parse result leaves the current list in place, but the adapter is still
                // notified.
                if (list != null) {
                    callback.activity.richtexts.clear();
                    callback.activity.richtexts.addAll(list);
                }

                NodeRichtextActivity.notifyAdapter(callback.activity);

            } else {
                UiUtil.showToast(callback.activity.context, object.getString("return_info"));
            }

        } catch (Exception e) {

        }

        // Placed outside the try so the refresh indicator stops even after a parse exception.
        callback.activity.scrollView.onRefreshComplete();
    }
}
