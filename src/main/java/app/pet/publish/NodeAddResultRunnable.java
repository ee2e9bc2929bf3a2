/*
 * Appends the node returned by a successful add to the identify screen's nodeFiles and rebuilds
 * the photo list. A return_code other than 1000 toasts return_info instead.
 */
package app.pet.publish;

import com.dravodor.mobile.activity.adopt.publish.PetPubIdentifyActivity;
import com.dravodor.mobile.bean.NodeFile;

import org.json.JSONObject;

import app.util.JsonUtil;
import app.util.UiUtil;

public class NodeAddResultRunnable implements Runnable {

    public final NodeAddCallback owner;
    public final String json;

    public NodeAddResultRunnable(NodeAddCallback owner, String json) {
        this.owner = owner;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONObject rtn = new JSONObject(this.json);
            if (rtn.getInt("return_code") == 1000) {
                JSONObject data = new JSONObject(rtn.getString("data"));
                NodeFile node = JsonUtil.parseObject(
                        data.getString("node_info"), new NodeFile());
                // The node is appended rather than the whole list being reloaded, so existing
                // entries keep their indexes.
                this.owner.activity.nodeFiles.add(node);
                PetPubIdentifyActivity.rebuildPhotoListNow(this.owner.activity);
            } else
                UiUtil.showToast(this.owner.activity.context, rtn.getString("return_info"));
        } catch (Exception ec) {}
        // This runs after the try, so loading is hidden whether the add succeeded, was refused by
        // the server or failed to parse.
        this.owner.activity.hideLoading();
    }
}
