/*
 * Runnable that applies one page of pet-list JSON to the activity held by its PetBuyMoreCallback.
 * A return_code of 1000 means the data field holds a JSON string whose pet_list is parsed into
 * PetInfo objects and appended to the list. Any other code shows return_info as a toast.
 */
package app.pet.actions;

import android.view.View;

import app.util.JsonUtil;
import app.util.UiUtil;
import com.dravodor.mobile.bean.PetInfo;

import java.util.List;

import org.json.JSONObject;

public class PetListParseTask implements Runnable{
    public final PetBuyMoreCallback owner;
    public final String response;

    public PetListParseTask(PetBuyMoreCallback owner, String response){
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void run(){
        try{
            JSONObject responseJson = new JSONObject(response);
            if (responseJson.getInt("return_code") == 1000){
                JSONObject data = new JSONObject(responseJson.getString("data"));
                List<PetInfo> list = JsonUtil.parseList(data.getString("pet_list"), new PetInfo());
                if (list.size() > 0){
                    owner.activity.pets.addAll(list);
                    // This is the paging cursor: the updated_time of the last pet now in the list.
                    // For example, after 10 pets are appended, it holds the tenth pet's time for
                    // the next page.
                    owner.activity.lastUpdatedTime = owner.activity.pets.get(owner.activity.pets.size() - 1).getUpdated_time();
                }

                owner.activity.petAdapter.notifyDataSetChanged();
                // The empty view depends on the whole list, not just the new page. An empty later
                // page therefore keeps the existing rows and leaves the cursor unchanged.
                if (owner.activity.pets.size() == 0){
                    owner.activity.emptyView.setVisibility(View.VISIBLE);
                    owner.activity.emptyView.setData("暂时没有待售的猫咪");
                }else{
                    owner.activity.emptyView.setVisibility(View.GONE);
                }
                owner.activity.petAdapter.notifyDataSetChanged();
            }else{
                UiUtil.showToast(owner.activity.context, responseJson.getString("return_info"));
            }
        }catch (Exception ignored){
            // ignored
        }
        // This runs after a success, an error code or a caught exception alike, so the
        // pull-to-refresh spinner stops in each of those cases.
        owner.activity.scrollView.onRefreshComplete();
    }
}
