/*
 * Applies a fetched push-settings response on the UI thread. With return_code 1000 it parses
 * push_info into an AdoptPush, stores it in activity.push and asks the activity to redraw it; any
 * other code toasts return_info.
 */
package app.pet.actions;

import com.dravodor.mobile.activity.dravodor.PetPushManageActivity;
import com.dravodor.mobile.bean.AdoptPush;

import org.json.JSONObject;

import app.util.JsonUtil;
import app.util.UiUtil;

public class PushInfoParser implements Runnable {

    public final PetPushManageCallback owner;
    public final String json;

    public PushInfoParser(PetPushManageCallback owner, String json) {
        this.owner = owner;
        this.json = json;
    }

    @Override
    public void run() {

        try {

            JSONObject jsonObject = new JSONObject(json);

            if (jsonObject.getInt("return_code") == 1000) {

                JSONObject object = new JSONObject(jsonObject.getString("data"));

                // push is assigned before callRefreshPushInfo runs, so the refresh sees the new
                // value. A parse exception skips both steps and is caught without a toast.
                owner.activity.push = JsonUtil.parseObject(object.getString("push_info"), new AdoptPush());

                PetPushManageActivity.callRefreshPushInfo(owner.activity);

            } else {
                UiUtil.showToast(owner.activity.context, jsonObject.getString("return_info"));
            }
        } catch (Exception e) {

        }
    }
}
