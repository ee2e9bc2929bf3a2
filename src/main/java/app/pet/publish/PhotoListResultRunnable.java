/*
 * Replaces the identify screen's photo list with a fresh server copy. On return_code 1000,
 * photo_list is parsed into NodeFile entries, nodeFiles is rebuilt and refreshPhotoListNow
 * redraws; other codes toast return_info.
 */
package app.pet.publish;

import com.dravodor.mobile.activity.adopt.publish.PetPubIdentifyActivity;
import com.dravodor.mobile.bean.NodeFile;

import java.util.List;

import org.json.JSONObject;

import app.util.JsonUtil;
import app.util.UiUtil;

public class PhotoListResultRunnable implements Runnable {

    public final IdentifyRequestCallback owner;
    public final String json;

    public PhotoListResultRunnable(IdentifyRequestCallback owner, String json) {
        this.owner = owner;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONObject rtn = new JSONObject(this.json);
            if (rtn.getInt("return_code") == 1000) {
                JSONObject data = new JSONObject(rtn.getString("data"));
                List<NodeFile> nodes = JsonUtil.parseList(data.getString("photo_list"), new NodeFile());
                // Clearing before the check means a null or empty photo_list leaves nodeFiles
                // empty. The detail and main screens differ: there a null list keeps the old
                // entries.
                this.owner.activity.nodeFiles.clear();
                if(nodes != null && nodes.size() > 0) {
                    this.owner.activity.nodeFiles.addAll(nodes);
                }
                // The photo list is refreshed on every success.
                PetPubIdentifyActivity.refreshPhotoListNow(this.owner.activity);
            } else
                UiUtil.showToast(this.owner.activity.context, rtn.getString("return_info"));
        } catch (Exception ec) {}
        // The pull-to-refresh is ended after the try in every case.
        this.owner.activity.scrollView.onRefreshComplete();
    }
}
