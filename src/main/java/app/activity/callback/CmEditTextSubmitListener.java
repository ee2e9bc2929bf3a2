/*
 * Submit-button handler for CmEditTextActivity that checks the text field and starts the submit
 * through CmEditTextActivity.callSubmitContent only when the field is not empty.
 */
package app.activity.callback;

import android.view.View;

import com.dravodor.mobile.activity.common.CmEditTextActivity;

import app.util.UiUtil;

public class CmEditTextSubmitListener implements View.OnClickListener {
    public final CmEditTextActivity activity;

    public CmEditTextSubmitListener(CmEditTextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // This is an exact comparison with the empty string, so text made only of spaces still
        // passes and is submitted.
        if (activity.contentEdit.getText().toString().equals("")) {
            UiUtil.showToast(activity.context, "提交内容不能为空");
            return;
        }
        CmEditTextActivity.callSubmitContent(activity);
    }
}
