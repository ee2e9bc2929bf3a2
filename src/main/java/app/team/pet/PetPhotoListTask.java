/*
 * Rebuilds the pet photo grid from a list response on the UI thread. Return_code 1000 parses
 * photo_list from the nested data into NodeFile items; other codes show return_info and leave
 * photoFiles as it was.
 */
package app.team.pet;

import com.dravodor.mobile.activity.team.pet.ComPetPhotoActivity;
import com.dravodor.mobile.bean.NodeFile;

import java.util.List;

import org.json.JSONObject;

import app.util.JsonUtil;
import app.util.UiUtil;

public class PetPhotoListTask implements Runnable {
    public final PetPhotoListCallback owner;
    public final String response;

    public PetPhotoListTask(PetPhotoListCallback owner, String response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void run() {
        try {
            JSONObject js = new JSONObject(this.response);
            if (js.getInt("return_code") == 1000) {
                JSONObject data = new JSONObject(js.getString("data"));
                // The unchecked warning is suppressed because parseList's result is assigned to
                // List<NodeFile> without a type check.
                @SuppressWarnings("unchecked")
                List<NodeFile> photoList = JsonUtil.parseList(data.getString("photo_list"), new NodeFile());
                // The old photos are replaced, by none if the list is empty. The grid is reloaded.
                this.owner.activity.photoFiles.clear();
                // The null check covers parseList returning no list; with a null or empty result,
                // photoFiles stays cleared.
                if (photoList != null && photoList.size() > 0) {
                    this.owner.activity.photoFiles.addAll(photoList);
                }
                ComPetPhotoActivity.reloadPhotoGridFor(this.owner.activity);
            } else {
                UiUtil.showToast(this.owner.activity.context, js.getString("return_info"));
            }
        } catch (Exception e) {
        }

        // The refresh state is ended whatever the code, and also when parsing throws.
        this.owner.activity.refreshScrollView.onRefreshComplete();
    }
}
