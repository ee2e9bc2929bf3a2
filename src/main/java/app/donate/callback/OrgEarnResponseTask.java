/*
 * Parses the org_earn_list reply and swaps it into the activity's earns list. The pull-to-refresh
 * is ended on every path.
 */
package app.donate.callback;

import com.dravodor.mobile.bean.DonateOrgEarn;

import java.util.List;

import org.json.JSONObject;

import app.util.JsonUtil;
import app.util.UiUtil;

public class OrgEarnResponseTask implements Runnable{
    public final OrgEarnCallback owner;
    public final String json;
    public OrgEarnResponseTask(OrgEarnCallback owner, String json){
        this.owner = owner;
        this.json = json;
    }
    @Override
    public void run() {
        try {
            JSONObject obj = new JSONObject(json);
            if(obj.getInt("return_code")==1000){
                JSONObject data = new JSONObject(obj.getString("data"));
                List<DonateOrgEarn> orgEarns = JsonUtil.parseList(data.getString("org_earn_list"),
                        new DonateOrgEarn());
                // A non-empty result replaces the list in place with clear then addAll. Example:
                // with 4 rows shown, a reply of 2 leaves those 2, while a reply of 0 keeps the 4.
                if(orgEarns.size()>0){
                    owner.activity.earns.clear();
                    owner.activity.earns.addAll(orgEarns);
                    owner.activity.adapter.notifyDataSetChanged();
                }
            }else{
                UiUtil.showToast(owner.activity.context, obj.getString("return_info"));
            }
        } catch (Exception e) {	}
        // Runs after both branches and after any caught exception.
        owner.activity.scrollWrap.onRefreshComplete();
    }
}
