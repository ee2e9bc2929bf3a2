/*
 * Receives text from an EditTextDialog and passes it straight to NgoDetailActivity.postReport.
 * onOk does nothing, so only a submitted value has an effect.
 */
package ngo.callbacks;

import com.dravodor.mobile.activity.service.ngo.NgoDetailActivity;

import app.ui.dialog.EditTextDialog;

public class NgoDetailTextListener implements EditTextDialog.EditListener {

    public final NgoDetailActivity activity;

    public NgoDetailTextListener(NgoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOk() {

    }

    @Override
    public void onSubmit(String content) {
    		this.activity.postReport(content);
    }

}
