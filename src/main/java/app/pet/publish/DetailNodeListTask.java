/*
 * Parses a detail-node response on the UI thread. On return_code 1000 it replaces the activity's
 * nodes with data.detail_list and redraws them; otherwise it toasts return_info.
 */
package app.pet.publish;

import app.util.JsonUtil;
import app.util.UiUtil;

import com.dravodor.mobile.activity.adopt.publish.PetPubDetailActivity;
import com.dravodor.mobile.bean.NodeDetail;

import java.util.List;

import org.json.JSONObject;

public class DetailNodeListTask implements Runnable {
    public final DetailNodeCallback owner;
    public final String json;

    public DetailNodeListTask(DetailNodeCallback owner, String json) {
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
                // When parseList returns null, the existing nodes stay, yet doRefreshNodes below
                // still redraws them.
                if (details != null) {
                    owner.activity.nodes.clear();
                    owner.activity.nodes.addAll(details);
                }
                PetPubDetailActivity.doRefreshNodes(owner.activity);
            } else {
                UiUtil.showToast(owner.activity.context, response.getString("return_info"));
            }
        } catch (Exception ignored) {
        }
        // Runs outside the try block, so loading is hidden after a success, a server error or a
        // parse exception; unlike DetailListTask, this path does not set detailLoaded.
        owner.activity.hideLoading();
    }
}
