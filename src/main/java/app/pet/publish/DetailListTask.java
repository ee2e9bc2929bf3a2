/*
 * Applies a detail-list response on the UI thread. On return_code 1000 it replaces the activity's
 * nodes with data.detail_list and redraws them; otherwise it toasts return_info. Either way, it
 * hides loading at the end.
 */
package app.pet.publish;

import app.config.AppState;
import app.util.JsonUtil;
import app.util.UiUtil;

import com.dravodor.mobile.activity.adopt.publish.PetPubDetailActivity;
import com.dravodor.mobile.bean.NodeDetail;

import java.util.List;

import org.json.JSONObject;

public class DetailListTask implements Runnable {
    public final DetailDataCallback owner;
    public final String json;

    public DetailListTask(DetailDataCallback owner, String json) {
        this.owner = owner;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONObject response = new JSONObject(json);
            if (response.getInt("return_code") == 1000) {
                JSONObject data = new JSONObject(response.getString("data"));
                List<NodeDetail> details = JsonUtil.parseList(data.getString("detail_list"), new NodeDetail());
                // A null parse result keeps the old nodes, but doRefreshNodes still runs; any
                // non-null list, even an empty one, fully replaces them.
                if (details != null) {
                    owner.activity.nodes.clear();
                    owner.activity.nodes.addAll(details);
                }
                PetPubDetailActivity.doRefreshNodes(owner.activity);
            } else {
                UiUtil.showToast(owner.activity.context, response.getString("return_info"));
            }
            // detailLoaded is set after either branch, so a server error still raises the global
            // flag; only a thrown exception skips it.
            AppState.detailLoaded = true;
        } catch (Exception ignored) {
        }
        owner.activity.hideLoading();
    }
}
