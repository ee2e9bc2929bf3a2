/*
 * Reads the submit response on the UI thread. return_code 1000 shows a fixed success toast and
 * closes the screen; any other code shows return_info and keeps it open.
 */
package app.foster;

import app.util.UiUtil;

import org.json.JSONObject;

public class SubmitResultTask implements Runnable {
    public final SubmitCallback callback;
    public final String json;
    public SubmitResultTask(SubmitCallback callback, String json){
        this.callback = callback;
        this.json = json;
    }
    @Override
    public void run(){
        // Parse errors are swallowed, leaving the screen open with no message shown.
        try{
            JSONObject response = new JSONObject(json);
            if (response.getInt("return_code") == 1000){
                UiUtil.showToast(callback.activity.context,"提交成功");
                callback.activity.finish();
            } else {
                UiUtil.showToast(callback.activity.context,response.getString("return_info"));
            }
        } catch (Exception ignored){}
    }
}
