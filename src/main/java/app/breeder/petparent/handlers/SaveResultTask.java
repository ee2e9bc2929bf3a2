/*
 * Handles the save response on the UI thread; return_code 1000 marks pet-parent data for reload
 * and closes the edit screen, otherwise return_info is shown.
 */
package app.breeder.petparent.handlers;

import app.config.AppState;
import app.util.UiUtil;

import org.json.JSONObject;

/**
 * 保存信息结果任务
 */
public class SaveResultTask implements Runnable {

    public final SaveCallback owner;
    public final String json;

    public SaveResultTask(SaveCallback owner, String json) {
        this.owner = owner;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONObject obj = new JSONObject(json);
            int verifyCode = obj.getInt("return_code");
            if (verifyCode == 1000) {
                // The flag is set before finish so it is in place when later code reads it.
                AppState.petParentNeedReload = true;
                owner.activity.finish();
            } else {
                UiUtil.showToast(owner.activity.context, obj.getString("return_info"));
            }
        } catch (Exception e) {
        }
        // Runs on every path, including after finish or a parse exception, so loading always
        // hides.
        owner.activity.hideLoading();
    }
}
