/*
 * Parses org_info from the profile reply into the activity's org field, then calls
 * bindProfileAndShow to fill the screen. The pull-to-refresh is ended on every path.
 */
package app.donate.callback;

import com.dravodor.mobile.activity.donate.DonateOrgProfileActivity;
import com.dravodor.mobile.bean.DonateOrg;

import org.json.JSONObject;

import app.util.JsonUtil;
import app.util.UiUtil;

public class OrgProfileResponseTask implements Runnable{
    public final OrgProfileCallback owner;
    public final String json;
    public OrgProfileResponseTask(OrgProfileCallback owner, String json){
        this.owner = owner;
        this.json = json;
    }
    @Override
    public void run() {
        try {
            JSONObject obj = new JSONObject(json);
            if(obj.getInt("return_code")==1000){
                JSONObject data = new JSONObject(obj.getString("data"));
                // The org field is replaced before binding, so bindProfileAndShow reads the new
                // value. If parsing throws, org keeps its previous value and nothing is rebound.
                owner.activity.org = JsonUtil.parseObject(data.getString("org_info"),
                        new DonateOrg());
                DonateOrgProfileActivity.bindProfileAndShow(owner.activity);
            }else{
                UiUtil.showToast(owner.activity.context, obj.getString("return_info"));
            }
        } catch (Exception e) {	}
        owner.activity.scrollWrap.onRefreshComplete();
    }
}
