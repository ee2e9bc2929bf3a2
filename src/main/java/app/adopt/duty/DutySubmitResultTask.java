package app.adopt.duty;

import app.util.FileUtils;
import app.util.UiUtil;

import org.json.JSONObject;

/**
 * Runs on the UI thread to act on the duty submission response.
 */
public class DutySubmitResultTask implements Runnable {
    public final DutySubmitCallback parent;
    public final String json;

    public DutySubmitResultTask(DutySubmitCallback parent, String json) {
        this.parent = parent;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONObject result = new JSONObject(json);
            // A return_code of 1000 counts as success; any other code shows the server's
            // return_info instead.
            if (result.getInt("return_code") == 1000) {
                UiUtil.showToast(parent.activity.context, "\u63d0\u4ea4\u6210\u529f");
                // The local photos are deleted, and the create screen closed, only after a
                // successful submit: until then a changed or failed photo set is uploaded again.
                for (String path : parent.activity.photoPaths) {
                    FileUtils.deleteFile(path);
                }
                parent.activity.finish();
            }
            else {
                UiUtil.showToast(parent.activity.context, result.getString("return_info"));
            }
        }
        catch (Exception ignored) {
        }
    }
}
