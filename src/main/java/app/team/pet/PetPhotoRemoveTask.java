/*
 * On a delete response with return_code 1000, removes the entry at the saved position from
 * photoFiles and refreshes the grid. Other codes show return_info.
 */
package app.team.pet;

import com.dravodor.mobile.activity.team.pet.ComPetPhotoActivity;

import org.json.JSONObject;

import app.util.UiUtil;

public class PetPhotoRemoveTask implements Runnable {
    public final PetPhotoRemoveCallback owner;
    public final String response;

    public PetPhotoRemoveTask(PetPhotoRemoveCallback owner, String response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void run() {
        try {
            JSONObject js = new JSONObject(this.response);
            if (js.getInt("return_code") == 1000) {
                // This is remove(int), which removes by index: position 2 drops the third photo
                // and shifts the later ones down.
                this.owner.activity.photoFiles.remove(this.owner.position);
                ComPetPhotoActivity.refreshPhotoGridFor(this.owner.activity);
            } else {
                UiUtil.showToast(this.owner.activity.context, js.getString("return_info"));
            }
        }
        catch (Exception e) {}

        // Hidden after either outcome and after a parse error.
        this.owner.activity.hideLoading();
    }
}
