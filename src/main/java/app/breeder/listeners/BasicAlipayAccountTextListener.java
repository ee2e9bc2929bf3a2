package app.breeder.listeners;

import com.dravodor.mobile.activity.breeder.info.BreederBasicActivity;

import app.ui.dialog.EditTextDialog;

/**
 * 获取文本
 */
public class BasicAlipayAccountTextListener implements EditTextDialog.EditListener {
    /**
     * Activity whose account field is set.
     */
    public final BreederBasicActivity activity;

    public BasicAlipayAccountTextListener(BreederBasicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubmit(String s) {
        activity.tvAlipayAccount.setText(s);
    }

    @Override
    public void onOk() {

    }
}
