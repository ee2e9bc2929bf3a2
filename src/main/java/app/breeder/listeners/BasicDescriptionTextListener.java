package app.breeder.listeners;

import com.dravodor.mobile.activity.breeder.info.BreederBasicActivity;

import app.ui.dialog.EditTextDialog;

/**
 * 获取文本
 */
public class BasicDescriptionTextListener implements EditTextDialog.EditListener {
    /**
     * Activity whose description field is set.
     */
    public final BreederBasicActivity activity;

    public BasicDescriptionTextListener(BreederBasicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubmit(String s) {
        activity.tvDescription.setText(s);
    }

    @Override
    public void onOk() {

    }
}
