/*
 * Shows the outcome of a report request on the UI thread. A return_code of 1000 shows a fixed
 * confirmation toast; any other code toasts the server's return_info.
 */
package app.mating;

import app.util.UiUtil;

import org.json.JSONObject;

public class MatingDetailReportTask implements Runnable {

    public final MatingDetailReportCallback parent;
    public final String json;

    public MatingDetailReportTask(MatingDetailReportCallback parent, String json) {
        this.parent = parent;
        this.json = json;
    }

    @Override
    public void run() {
        // No activity state changes here. A body that fails to parse shows nothing at all.
        try {
            JSONObject jsonObject = new JSONObject(json);
            if(jsonObject.getInt("return_code") == 1000) {
                UiUtil.showToast(parent.activity.context, "举报成功！我们会尽快核实并处理~");
            } else {
                UiUtil.showToast(parent.activity.context, jsonObject.getString("return_info"));
            }
        } catch (Exception e) {}
    }
}
