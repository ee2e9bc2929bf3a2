package app.breeder.petparent.handlers;

import com.dravodor.mobile.bean.PetParent;

import app.util.JsonUtil;
import app.util.UiUtil;

import java.util.List;

import org.json.JSONObject;

/**
 * 显示宠物主信息列表任务
 */
public class PetListLoadTask implements Runnable {

    public final PetListCallback owner;
    public final String json;

    public PetListLoadTask(PetListCallback owner, String json) {
        this.owner = owner;
        this.json = json;
    }

    /**
     * Code 1000 replaces the list on a first-page load (lastId 0); a pull-up load appends the next page.
     */
    @Override
    public void run() {
        try {
            JSONObject obj = new JSONObject(json);
            int verifyCode = obj.getInt("return_code");
            if (verifyCode == 1000) {
                JSONObject data = new JSONObject(obj.getString("data"));
                List<PetParent> petList = JsonUtil.parseList(data.getString("pet_list"), new PetParent());
                // A first-page load clears then adds, so an empty result leaves the list empty.
                if (owner.activity.lastId == 0)
                    owner.activity.pets.clear();
                owner.activity.pets.addAll(petList);
                owner.activity.petAdapter.notifyDataSetChanged();
                // lastId is updated only when the list is not empty, so an empty page keeps the
                // old cursor.
                if (owner.activity.pets.size() > 0) {
                    owner.activity.lastId = owner.activity.pets.get(owner.activity.pets.size() - 1).getPid();
                }
            } else {
                UiUtil.showToast(owner.activity.context, obj.getString("return_info"));
            }
        } catch (Exception e) {
        }
        // Runs after every path so the refresh always stops.
        owner.activity.refreshLayout.onRefreshComplete();
    }
}
