/*
 * Applies a reply deletion on the reply detail screen, where selectedIndex chooses the targeted
 * list. A value of 0 or more flags that entry of replies as deleted; a lower value flags the main
 * reply, the sole entry of infoReplies. Each branch redraws only its own adapter, and a code other
 * than 1000 toasts return_info.
 */
package app.forum;

import app.util.UiUtil;
import org.json.JSONObject;

public class ReplyDeleteResultTask implements Runnable {
    public final ReplyDeleteCallback holder;
    public final String json;

    public ReplyDeleteResultTask(ReplyDeleteCallback holder, String json) {
        this.holder = holder;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONObject object = new JSONObject(json);
            if (object.getInt("return_code") == 1000) {
                UiUtil.showToast(holder.activity.context, "删除成功！");
                // an index of -1 means the main reply itself was deleted
                if (holder.activity.selectedIndex > -1) {
                    // The entry stays in the list with is_delete set, so the indexes of the other
                    // rows stay valid.
                    holder.activity.replies.get(holder.activity.selectedIndex).setIs_delete(1);
                    holder.activity.replyAdapter.notifyDataSetChanged();
                } else {
                    holder.activity.infoReplies.get(0).setIs_delete(1);
                    holder.activity.infoAdapter.notifyDataSetChanged();
                }
            } else {
                UiUtil.showToast(holder.activity.context, object.getString("return_info"));
            }
        } catch (Exception e) {
            // ignore
        }
    }
}
