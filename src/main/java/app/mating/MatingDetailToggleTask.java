/*
 * Applies a successful toggle on the device without reloading. On return_code 1000 it flips the
 * mating's is_open flag and redraws the action buttons; for any other code it toasts return_info.
 */
package app.mating;

import com.dravodor.mobile.activity.service.mating.MatingDetailActivity;

import app.util.UiUtil;

import org.json.JSONObject;

public class MatingDetailToggleTask implements Runnable {

    public final MatingDetailToggleCallback parent;
    public final String json;

    public MatingDetailToggleTask(MatingDetailToggleCallback parent, String json) {
        this.parent = parent;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONObject jsonObject = new JSONObject(json);
            if(jsonObject.getInt("return_code") == 1000) {
                UiUtil.showToast(parent.activity.context, "操作成功");
                // Only 0 becomes 1. Any other value becomes 0, so a flag of 1 becomes 0 and a flag
                // of 2 also becomes 0.
                if(parent.activity.mating.getIs_open() == 0) {
                    parent.activity.mating.setIs_open(1);
                } else {
                    parent.activity.mating.setIs_open(0);
                }
                // This runs after the flip, so any read of is_open inside it sees the new value.
                MatingDetailActivity.updateActionButtonsFrom(parent.activity);
            } else {
                UiUtil.showToast(parent.activity.context, jsonObject.getString("return_info"));
            }
        } catch (Exception e) {}
    }
}
