/*
 * Parses the response on the UI thread. On success it toasts a fixed message, puts the activity's
 * postId under the extra pid and finishes the activity.
 */
package app.forum;

import android.app.Activity;
import android.content.Intent;

import app.util.UiUtil;

import org.json.JSONObject;

/**
 * On return_code 1000, returns the post id as RESULT_OK and closes the screen; other codes show
 * the server text.
 */
public class PostRecommendDownResultTask implements Runnable {
    public final PostRecommendDownCallback callback;
    public final String json;
    public PostRecommendDownResultTask(PostRecommendDownCallback callback, String json){
        this.callback = callback;
        this.json = json;
    }
    @Override
    public void run(){
        try {
            JSONObject response = new JSONObject(json);
            // Only code 1000 counts as success. A missing return_code throws into the empty catch,
            // so no toast appears.
            if (response.getInt("return_code") == 1000) {
                UiUtil.showToast(callback.activity.context,"降权成功！");
                Intent intent = new Intent();
                // The extra key is pid; renaming it changes what the receiving screen gets.
                intent.putExtra("pid",callback.activity.postId);
                callback.activity.setResult(Activity.RESULT_OK,intent);
                // setResult must come before finish so the result is delivered when the screen
                // closes.
                callback.activity.finish();
            } else {
                UiUtil.showToast(callback.activity.context,response.getString("return_info"));
            }
        } catch (Exception ignored){}
        // Runs after every outcome, including parse errors, so the pull-to-refresh indicator
        // always stops.
        callback.activity.refreshView.onRefreshComplete();
    }
}
