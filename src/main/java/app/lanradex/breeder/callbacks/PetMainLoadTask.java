/*
 * Applies the pet main load response on the UI thread: stores pet_info, replaces nodeDetails with
 * detail_list, redraws the pet view, and always ends the refresh.
 */
package app.lanradex.breeder.callbacks;

import app.util.JsonUtil;
import app.util.UiUtil;

import com.dravodor.mobile.activity.lanradex.breeder.BreederPetMainActivity;
import com.dravodor.mobile.bean.NodeDetail;
import com.dravodor.mobile.bean.PetInfo;

import java.util.List;

import org.json.JSONObject;

public class PetMainLoadTask implements Runnable {
    public final PetMainLoadCallback owner;
    public final String responseBody;

    public PetMainLoadTask(PetMainLoadCallback owner, String responseBody) {
        this.owner = owner;
        this.responseBody = responseBody;
    }

    @Override
    public void run() {
        try {
            JSONObject jSONObject = new JSONObject(this.responseBody);
            if (jSONObject.getInt("return_code") == 1000) {
                // data is read as text and parsed again; both pet_info and detail_list come from
                // it.
                JSONObject jSONObject2 = new JSONObject(jSONObject.getString("data"));
                this.owner.activity.petInfo = JsonUtil.parseObject(jSONObject2.getString("pet_info"), new PetInfo());
                List<NodeDetail> list = JsonUtil.parseList(jSONObject2.getString("detail_list"), new NodeDetail());
                // A null list keeps the previous nodeDetails; otherwise the same list object is
                // cleared and refilled in place rather than reassigned.
                if (list != null) {
                    this.owner.activity.nodeDetails.clear();
                    this.owner.activity.nodeDetails.addAll(list);
                }
                // Redraws even when the list was null, then using the new petInfo with the old
                // details.
                BreederPetMainActivity.refreshPetView(this.owner.activity);
            } else {
                UiUtil.showToast(this.owner.activity.context, jSONObject.getString("return_info"));
            }
        } catch (Exception e) {
        }
        // Runs on every path, including a caught exception or a non-1000 code, so the refresh
        // state always ends.
        this.owner.activity.refreshLayout.onRefreshComplete();
    }
}
