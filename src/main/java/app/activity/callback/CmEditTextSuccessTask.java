/*
 * Parses the submit response on the UI thread. It either returns the edited text to the calling
 * screen or shows the server's error message.
 */
package app.activity.callback;

import android.app.Activity;
import android.content.Intent;

import org.json.JSONObject;

import app.util.UiUtil;

public class CmEditTextSuccessTask implements Runnable {
    public final CmEditTextCallback owner;
    public final String response;

    public CmEditTextSuccessTask(CmEditTextCallback owner, String response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void run() {
        try {
            JSONObject jsonObject = new JSONObject(response);
            int code = jsonObject.getInt("return_code");
            // On return_code 1000 the current text of contentEdit goes back under the extra key
            // "content" with RESULT_OK before the activity finishes, so the caller receives what
            // was typed. Any other code shows return_info as a toast instead.
            if (code == 1000) {
                UiUtil.showToast(owner.activity.context, "提交成功");
                Intent intent = new Intent();
                intent.putExtra("content", owner.activity.contentEdit.getText().toString());
                owner.activity.setResult(Activity.RESULT_OK, intent);
                owner.activity.finish();
            } else {
                String errorInfo = jsonObject.getString("return_info");
                UiUtil.showToast(owner.activity.context, errorInfo);
            }
        } catch (Exception e) {

        }
    }
}
