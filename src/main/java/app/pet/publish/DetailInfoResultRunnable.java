/*
 * Applies a successful detail request to the detail screen. The reply's data string is parsed
 * again, pet_info becomes the activity's petInfo, detail_list replaces its nodes, and
 * doRefreshNodes redraws them. Any return code other than 1000 shows the server's return_info
 * instead.
 */
package app.pet.publish;

import com.dravodor.mobile.activity.adopt.publish.PetPubDetailActivity;
import com.dravodor.mobile.bean.NodeDetail;
import com.dravodor.mobile.bean.PetInfo;

import java.util.List;

import org.json.JSONObject;

import app.util.JsonUtil;
import app.util.UiUtil;

public class DetailInfoResultRunnable implements Runnable {

    public final DetailRequestCallback owner;
    public final String json;

    public DetailInfoResultRunnable(DetailRequestCallback owner, String json) {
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
                // A null parse result keeps the previous nodes, while a non-null empty list clears
                // them. The refresh below runs in both cases.
                if(details != null) {
                    this.owner.activity.nodes.clear();
                    this.owner.activity.nodes.addAll(details);
                }
                PetPubDetailActivity.doRefreshNodes(this.owner.activity);
            } else
                UiUtil.showToast(this.owner.activity.context, rtn.getString("return_info"));
        } catch (Exception ec) {}
    }
}
