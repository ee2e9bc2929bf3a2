/*
 * Dialog listener that copies the submitted text straight into the activity's tvName, with no
 * length or content check; onOk does nothing, so only a submit changes the field.
 */
package app.breeder.listeners;

import com.dravodor.mobile.activity.breeder.info.BreederBasicActivity;

import app.ui.dialog.EditTextDialog;

/**
 * 获取文本
 */
public class BasicNameTextListener implements EditTextDialog.EditListener {
    /**
     * Activity whose name field is set.
     */
    public final BreederBasicActivity activity;

    public BasicNameTextListener(BreederBasicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubmit(String s) {
        activity.tvName.setText(s);
    }

    @Override
    public void onOk() {

    }
}
