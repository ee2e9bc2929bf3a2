/*
 * Decides on the main thread whether the index page shows the user's own shop. For return_code
 * 1000 it stores the parsed foster_info in myShopInfo, hides fosterImage and shows myShopButton;
 * any other code does the reverse.
 */
package app.foster.task;

import android.view.View;

import app.util.JsonUtil;

import com.dravodor.mobile.bean.FosterInfo;

import org.json.JSONObject;

public class FosterInfoTask implements Runnable {
    public final String result;
    public final FosterIndexCallback callback;

    public FosterInfoTask(FosterIndexCallback callback, String result) {
        this.callback = callback;
        this.result = result;
    }


    @Override
    public void run() {
        try {
            JSONObject map = new JSONObject(result);
            // Only code 1000 sets myShopInfo; any other code keeps the previous value.
            if (map.getInt("return_code") == 1000) {
                JSONObject data = new JSONObject(map.getString("data"));
                callback.activity.myShopInfo = JsonUtil.parseObject(data.getString("foster_info"), new FosterInfo());
                // Either branch leaves exactly one of fosterImage and myShopButton visible, while
                // a parse error skips both and leaves the views as they were.
                callback.activity.fosterImage.setVisibility(View.GONE);
                callback.activity.myShopButton.setVisibility(View.VISIBLE);
            } else {
                callback.activity.fosterImage.setVisibility(View.VISIBLE);
                callback.activity.myShopButton.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
    }
}
