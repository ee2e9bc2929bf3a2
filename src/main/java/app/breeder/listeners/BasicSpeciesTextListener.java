/*
 * Dialog listener for the species field: text of up to 20 characters is shown in tvSpecies, and
 * longer text is refused with a toast that gives its length.
 */
package app.breeder.listeners;

import com.dravodor.mobile.activity.breeder.info.BreederBasicActivity;

import app.ui.dialog.EditTextDialog;
import app.util.UiUtil;

/**
 * 文本
 */
public class BasicSpeciesTextListener implements EditTextDialog.EditListener {
    /**
     * Activity whose species field is set.
     */
    public final BreederBasicActivity activity;

    public BasicSpeciesTextListener(BreederBasicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubmit(String s) {
        // For example, 21 characters shows a toast with the count 21 and keeps the old species
        // text; exactly 20 characters is accepted.
        if (s.length() > 20) {
            UiUtil.showToast(activity.context, "字数过长：" + s.length() + "个字");
        } else {
            activity.tvSpecies.setText(s);
        }
    }

    @Override
    public void onOk() {

    }
}
