/*
 * Handles the response to saving an uploaded photo. With return_code 1000, node_info from the
 * nested data is parsed into a NodeFile, appended to activity.photoFiles, and the grid is
 * refreshed; other codes show return_info.
 */
package app.team.pet;

import com.dravodor.mobile.activity.team.pet.ComPetPhotoActivity;
import com.dravodor.mobile.bean.NodeFile;

import org.json.JSONObject;

import app.util.JsonUtil;
import app.util.UiUtil;

public class PetPhotoAddTask implements Runnable {
    public final PetPhotoAddCallback owner;
    public final String response;

    public PetPhotoAddTask(PetPhotoAddCallback owner, String response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void run() {
        try {
            JSONObject js = new JSONObject(this.response);
            if (js.getInt("return_code") == 1000) {
                JSONObject data = new JSONObject(js.getString("data"));
                NodeFile newNode = JsonUtil.parseObject(data.getString("node_info"), new NodeFile());
                this.owner.activity.photoFiles.add(newNode);
                ComPetPhotoActivity.refreshPhotoGridFor(this.owner.activity);
            } else {
                UiUtil.showToast(this.owner.activity.context, js.getString("return_info"));
            }
        } catch (Exception e) {
        }

        // Outside the try, so loading is hidden in both branches and also when parsing throws.
        this.owner.activity.hideLoading();
    }
}
