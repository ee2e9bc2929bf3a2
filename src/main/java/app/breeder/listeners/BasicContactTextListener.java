package app.breeder.listeners;

import com.dravodor.mobile.activity.breeder.info.BreederBasicActivity;

import app.ui.dialog.EditTextDialog;

/**
 * 获取文本
 */
public class BasicContactTextListener implements EditTextDialog.EditListener {
    /**
     * Activity whose contact field is set.
     */
    public final BreederBasicActivity activity;

    public BasicContactTextListener(BreederBasicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubmit(String s) {
        activity.tvContact.setText(s);
    }

    @Override
    public void onOk() {

    }
}
