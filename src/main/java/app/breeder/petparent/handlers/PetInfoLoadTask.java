/*
 * Parses the detail response on the UI thread and, on return_code 1000, stores the parsed
 * PetParent on the edit activity and fills its form.
 */
package app.breeder.petparent.handlers;

import com.dravodor.mobile.activity.breeder.petparent.PetParentEditActivity;
import com.dravodor.mobile.bean.PetParent;

import app.util.JsonUtil;
import app.util.UiUtil;

import org.json.JSONObject;

/**
 * 页面数据显示任务
 */
public class PetInfoLoadTask implements Runnable {

    public final PetInfoCallback owner;
    public final String json;

    public PetInfoLoadTask(PetInfoCallback owner, String json) {
        this.owner = owner;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONObject obj = new JSONObject(json);
            int verifyCode = obj.getInt("return_code");
            // 1000 is the only code handled as success; any other shows return_info.
            if (verifyCode == 1000) {
                // data arrives as a JSON string, so it is parsed a second time.
                JSONObject data = new JSONObject(obj.getString("data"));
                owner.activity.petInfo = JsonUtil.parseObject(data.getString("pet_info"), new PetParent());
                // petInfo must be set before fillForm, which reads it from the activity.
                PetParentEditActivity.fillForm(owner.activity);
            } else {
                UiUtil.showToast(owner.activity.context, obj.getString("return_info"));
            }
        } catch (Exception e) {
        }
    }
}
