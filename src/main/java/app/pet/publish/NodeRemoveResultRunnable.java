/*
 * On a removal reply with return_code 1000, drops the entry at the saved index from nodeFiles and
 * rebuilds the photo list; otherwise it toasts return_info.
 */
package app.pet.publish;

import com.dravodor.mobile.activity.adopt.publish.PetPubIdentifyActivity;

import org.json.JSONObject;

import app.util.UiUtil;

public class NodeRemoveResultRunnable implements Runnable {

    public final NodeRemoveCallback owner;
    public final String json;

    public NodeRemoveResultRunnable(NodeRemoveCallback owner, String json) {
        this.owner = owner;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONObject rtn = new JSONObject(this.json);
            if (rtn.getInt("return_code") == 1000) {
                // The local entry is removed only after the server confirms, so a refused request
                // leaves the list unchanged.
                this.owner.activity.nodeFiles.remove(this.owner.index);
                PetPubIdentifyActivity.rebuildPhotoListNow(this.owner.activity);
            } else
                UiUtil.showToast(this.owner.activity.context, rtn.getString("return_info"));
        } catch (Exception ec) {}
        // Loading is hidden in every case because this line is outside the try.
        this.owner.activity.hideLoading();
    }
}
