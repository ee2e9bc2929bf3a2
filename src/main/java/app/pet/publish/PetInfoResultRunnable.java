/*
 * Loads an existing pet into the basic-info form. On return_code 1000 the nested data string is
 * parsed, its pet_info becomes the activity's petInfo, and doFillViews fills the views; other
 * codes toast return_info.
 */
package app.pet.publish;

import com.dravodor.mobile.activity.adopt.publish.PetPubBasicActivity;
import com.dravodor.mobile.bean.PetInfo;

import org.json.JSONObject;

import app.util.JsonUtil;
import app.util.UiUtil;

public class PetInfoResultRunnable implements Runnable {

    public final BasicRequestCallback owner;
    public final String json;

    public PetInfoResultRunnable(BasicRequestCallback owner, String json) {
        this.owner = owner;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONObject rtn = new JSONObject(this.json);
            if (rtn.getInt("return_code") == 1000) {
                JSONObject data = new JSONObject(rtn.getString("data"));
                // petInfo is assigned first, and doFillViews is then called with the activity. If
                // parsing throws, the form is left as it was.
                this.owner.activity.petInfo = JsonUtil.parseObject(data.getString("pet_info"), new PetInfo());
                PetPubBasicActivity.doFillViews(this.owner.activity);
            } else
                UiUtil.showToast(this.owner.activity.context, rtn.getString("return_info"));
        } catch (Exception ec) { }
    }
}
