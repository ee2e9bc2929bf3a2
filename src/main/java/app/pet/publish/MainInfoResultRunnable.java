/*
 * Applies a loaded pet to the main publish screen. pet_info from the reply's nested data becomes
 * petInfo, detail_list replaces nodeDetails, and fillViewsNow redraws the views; any return_code
 * other than 1000 toasts return_info instead.
 */
package app.pet.publish;

import com.dravodor.mobile.activity.adopt.publish.PetPubMainActivity;
import com.dravodor.mobile.bean.NodeDetail;
import com.dravodor.mobile.bean.PetInfo;

import java.util.List;

import org.json.JSONObject;

import app.util.JsonUtil;
import app.util.UiUtil;

public class MainInfoResultRunnable implements Runnable {

    public final MainInfoCallback owner;
    public final String json;

    public MainInfoResultRunnable(MainInfoCallback owner, String json) {
        this.owner = owner;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONObject rtn = new JSONObject(this.json);
            if (rtn.getInt("return_code") == 1000) {
                JSONObject data = new JSONObject(rtn.getString("data"));
                this.owner.activity.petInfo = JsonUtil.parseObject(
                        data.getString("pet_info"), new PetInfo());
                List<NodeDetail> details =
                        JsonUtil.parseList(data.getString("detail_list"), new NodeDetail());
                // If detail_list parses to null, the previous nodeDetails stay, but fillViewsNow
                // still runs with the new petInfo.
                if(details != null) {
                    this.owner.activity.nodeDetails.clear();
                    this.owner.activity.nodeDetails.addAll(details);
                }
                PetPubMainActivity.fillViewsNow(this.owner.activity);
            } else
                UiUtil.showToast(this.owner.activity.context, rtn.getString("return_info"));
        } catch (Exception ec) {}
        // This sits after the try, so the pull-to-refresh ends on success, a server error or a
        // parse exception alike.
        this.owner.activity.scrollView.onRefreshComplete();
    }
}
