/*
 * Handles the edit response on the UI thread. It parses the JSON body and either closes the
 * editing screen with RESULT_OK or shows the server's return_info text.
 */
package app.breeder.listeners;

import android.app.Activity;

import org.json.JSONObject;

import app.util.UiUtil;

/**
 * 修改资料 响应事件
 */
public class BasicEditSuccessRunnable implements Runnable {
    public final BasicEditCallback holder;
    public final String json;

    public BasicEditSuccessRunnable(BasicEditCallback basicEditCallback, String json) {
        holder = basicEditCallback;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONObject jsonObject = new JSONObject(json);
            // Only a return_code of exactly 1000 takes this branch. setResult must come before
            // finish so that the result is delivered to the screen that started this activity.
            if (jsonObject.getInt("return_code") == 1000) {
                UiUtil.showToast(holder.activity.context, "资料修改成功");
                holder.activity.setResult(Activity.RESULT_OK);
                holder.activity.finish();
            } else {
                UiUtil.showToast(holder.activity.context, jsonObject.getString("return_info"));
            }
        } catch (Exception ignored) {
        }
    }
}
