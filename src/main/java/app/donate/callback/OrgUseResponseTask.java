/*
 * Parses the org_use_list reply and swaps it into the activity's uses list. The pull-to-refresh is
 * ended on every path.
 */
package app.donate.callback;

import com.dravodor.mobile.bean.DonateOrgUse;

import java.util.List;

import org.json.JSONObject;

import app.util.JsonUtil;
import app.util.UiUtil;

public class OrgUseResponseTask implements Runnable{
    public final OrgUseCallback owner;
    public final String json;
    public OrgUseResponseTask(OrgUseCallback owner, String json){
        this.owner = owner;
        this.json = json;
    }
    @Override
    public void run() {
        try {
            JSONObject obj = new JSONObject(json);
            if(obj.getInt("return_code")==1000){
                JSONObject data = new JSONObject(obj.getString("data"));
                List<DonateOrgUse> orgUses = JsonUtil.parseList(data.getString("org_use_list"),
                        new DonateOrgUse());
                // A non-empty result replaces the list in place with clear then addAll. Example:
                // with 6 rows shown, a reply of 1 leaves that 1, while a reply of 0 keeps the 6.
                if(orgUses.size()>0){
                    owner.activity.uses.clear();
                    owner.activity.uses.addAll(orgUses);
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
