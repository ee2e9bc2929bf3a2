/*
 * Handles the post deletion response on the UI thread. On return_code 1000 it shows a toast,
 * returns RESULT_OK with the deleted post's id under the pid extra to the caller, and closes the
 * activity; any other code toasts the server's return_info.
 */
package app.forum;

import android.app.Activity;
import android.content.Intent;

import app.util.UiUtil;
import org.json.JSONObject;

public class PostDeleteResultTask implements Runnable {
    public final PostDeleteCallback holder;
    public final String json;

    public PostDeleteResultTask(PostDeleteCallback holder, String json) {
        this.holder = holder;
        this.json = json;
    }

    @Override
    public void run() {
        // Malformed JSON or a missing key is swallowed, so the screen stays as it is and no toast
        // appears.
        try {
            JSONObject object = new JSONObject(json);
            if (object.getInt("return_code") == 1000) {
                UiUtil.showToast(holder.activity.context, "删除成功！");
                Intent intent = new Intent();
                intent.putExtra("pid", holder.activity.postId);
                holder.activity.setResult(Activity.RESULT_OK, intent);
                holder.activity.finish();
            } else {
                UiUtil.showToast(holder.activity.context, object.getString("return_info"));
            }
        } catch (Exception e) {
            // ignore
        }
    }
}
