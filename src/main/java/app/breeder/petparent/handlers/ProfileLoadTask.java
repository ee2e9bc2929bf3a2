/*
 * Parses the profile response on the UI thread; on return_code 1000 it stores parent info,
 * refreshes the pet list and passes the photo list to displayProfile, then ends the refresh.
 */
package app.breeder.petparent.handlers;

import com.dravodor.mobile.activity.breeder.petparent.PetParentProfileActivity;
import com.dravodor.mobile.bean.NodeFile;
import com.dravodor.mobile.bean.PetInfo;
import com.dravodor.mobile.bean.PetParent;

import app.util.JsonUtil;
import app.util.UiUtil;

import java.util.List;

import org.json.JSONObject;

/**
 * 显示个人信息页面
 */
public class ProfileLoadTask implements Runnable {

    public final ProfileLoadCallback owner;
    public final String json;

    public ProfileLoadTask(ProfileLoadCallback owner, String json) {
        this.owner = owner;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONObject obj = new JSONObject(json);
            int verifyCode = obj.getInt("return_code");
            if (verifyCode == 1000) {
                // data arrives as a JSON string and is parsed again.
                JSONObject data = new JSONObject(obj.getString("data"));
                owner.activity.petParent = JsonUtil.parseObject(data.getString("parent_info"), new PetParent());
                List<PetInfo> petList = JsonUtil.parseList(data.getString("pet_list"), new PetInfo());
                List<NodeFile> photoList = JsonUtil.parseList(data.getString("photo_list"), new NodeFile());
                // Pets are replaced only by a non-null, non-empty list; an empty pet_list keeps
                // the previous pets shown.
                if (petList != null && petList.size() > 0) {
                    owner.activity.pets.clear();
                    owner.activity.pets.addAll(petList);
                }
                // petParent and pets are set first because displayProfile reads them from the
                // activity.
                PetParentProfileActivity.displayProfile(owner.activity, photoList);
            } else {
                UiUtil.showToast(owner.activity.context, obj.getString("return_info"));
            }
        } catch (Exception e) {
        }
        // Runs after success, error code or exception alike, so the refresh always ends.
        owner.activity.scrollView.onRefreshComplete();
    }
}
