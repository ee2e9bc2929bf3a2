package app.breeder.listeners;

import com.dravodor.mobile.activity.breeder.info.BreederBasicActivity;

import app.ui.dialog.EditTextDialog;

/**
 * 获取文本
 */
public class BasicAlipayNameTextListener implements EditTextDialog.EditListener {
    /**
     * Activity whose account name field is set.
     */
    public final BreederBasicActivity activity;

    public BasicAlipayNameTextListener(BreederBasicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubmit(String s) {
        activity.tvAlipayName.setText(s);
    }

    @Override
    public void onOk() {

    }
}
