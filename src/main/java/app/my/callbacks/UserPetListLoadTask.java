/*
 * Applies one page of the pet list reply on the UI thread. The user_pet_list array inside the data
 * string is parsed and appended to pets. An empty page changes the screen only when no pets are
 * loaded at all. In that case the screen switches to an empty view whose text depends on whether
 * the list is the user's own.
 */
package app.my.callbacks;

import android.view.View;

import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.UserPet;

import java.util.List;

import org.json.JSONObject;

import app.util.JsonUtil;
import app.util.UiUtil;

public class UserPetListLoadTask implements Runnable {
    public final UserPetListLoadCallback owner;
    public final String json;

    public UserPetListLoadTask(UserPetListLoadCallback userPetListLoadCallback, String str) {
        this.owner = userPetListLoadCallback;
        this.json = str;
    }

    @Override
    public void run() {
        // A reply that is not valid JSON, or one with a missing key, is caught below and changes
        // nothing except stopping the refresh.
        try {
            JSONObject jSONObject = new JSONObject(this.json);
            if (jSONObject.getInt("return_code") == 1000) {
                // data holds a JSON string, so it is parsed a second time before user_pet_list is
                // read.
                List parseList = JsonUtil.parseList(new JSONObject(jSONObject.getString("data")).getString("user_pet_list"), new UserPet());
                if (parseList.size() > 0) {
                    this.owner.activity.emptyView.setVisibility(View.GONE);
                    this.owner.activity.petListView.setVisibility(View.VISIBLE);
                    // Entries are appended, not replaced: 3 loaded pets plus a page of 2 gives 5.
                    // A load that should start fresh must clear pets before this task runs.
                    this.owner.activity.pets.addAll(parseList);
                    this.owner.activity.petAdapter.notifyDataSetChanged();
                    // The action hint is shown only to the owner of the list.
                    if (this.owner.activity.targetUid == this.owner.activity.myUid) {
                        this.owner.activity.actionDescView.setVisibility(View.VISIBLE);
                    }
                } else if (this.owner.activity.pets.size() == 0) {
                    this.owner.activity.emptyView.setVisibility(View.VISIBLE);
                    this.owner.activity.petListView.setVisibility(View.GONE);
                    if (this.owner.activity.targetUid == this.owner.activity.myUid) {
                        this.owner.activity.emptyView.setEmptyIconAndText(R.drawable.icon_empty_list, "还没有添加猫咪");
                    } else {
                        this.owner.activity.emptyView.setEmptyIconAndText(R.drawable.icon_empty_list, "没有猫咪");
                    }
                }
            } else {
                UiUtil.showToast(this.owner.activity.context, jSONObject.getString("return_info"));
            }
        } catch (Exception unused) {
        }
        // This runs outside the try, so the indicator stops after success, an error code or a
        // parse failure alike.
        this.owner.activity.pullToRefresh.onRefreshComplete();
    }
}
