/*
 * Shows the outcome of a post report on the UI thread: return_code 1000 shows a fixed confirmation
 * toast, any other code shows the server's return_info, and an unparsable response gives no
 * feedback.
 */
package app.forum;

import app.util.UiUtil;
import org.json.JSONObject;

public class PostReportResultTask implements Runnable {
    public final PostReportCallback holder;
    public final String json;

    public PostReportResultTask(PostReportCallback holder, String json) {
        this.holder = holder;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONObject object = new JSONObject(json);
            if (object.getInt("return_code") == 1000) {
                UiUtil.showToast(holder.activity.context, "举报成功！我们会尽快核实并处理~");
            } else {
                UiUtil.showToast(holder.activity.context, object.getString("return_info"));
            }
        } catch (Exception e) {
            // ignore
        }
    }
}
