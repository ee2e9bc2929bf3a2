/*
 * Saves the text entered in an EditTextDialog through BreederDetailListActivity.saveText. onOk is
 * empty, so only onSubmit has any effect.
 */
package app.breeder.listeners;

import com.dravodor.mobile.activity.breeder.info.BreederDetailListActivity;

import app.ui.dialog.EditTextDialog;

/**
 * 文本
 */
public class DetailStringListener implements EditTextDialog.EditListener {
    public final BreederDetailListActivity activity;

    public DetailStringListener(BreederDetailListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubmit(String s) {
        BreederDetailListActivity.saveText(activity, s);
    }

    @Override
    public void onOk() {

    }
}
