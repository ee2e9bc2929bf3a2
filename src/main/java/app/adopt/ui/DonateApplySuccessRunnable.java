/*
 * UI-thread handler for an apply reply that holds the DonateApplyCallback and the raw JSON. It
 * toasts a fixed confirmation or the server's text, swallows parse errors without any message, and
 * then dismisses the fragment's progress dialog.
 */
package app.adopt.ui;

import org.json.JSONObject;

import app.util.UiUtil;

/**
 * Handles the apply response on the UI thread and always closes the progress dialog.
 */
public class DonateApplySuccessRunnable implements Runnable {

    public final DonateApplyCallback callback;
    public final String response;

    public DonateApplySuccessRunnable(DonateApplyCallback callback, String response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        try {
            JSONObject json = new JSONObject(response);

            // Only code 1000 counts as success; other codes show the server's return_info.
            if (json.getInt("return_code") == 1000) {
                UiUtil.showToast(callback.fragment.context, "提交成功，官方客服会在一个工作日内给您联系");
            } else {
                //报错处理
                UiUtil.showToast(callback.fragment.context, json.getString("return_info"));
            }
        } catch (Exception e) {
        }
        // Placed after the try block, so even an unparsable response closes the dialog.
        callback.fragment.dismissProgress();
    }
}
