/*
 * Submit handler for EditTextDialog: when counting is on, it checks the input length against
 * countMax. A failed check shows a toast and keeps the dialog open; otherwise the text goes to
 * onSubmit and the dialog is dismissed.
 */
package app.ui.dialog;

import android.view.View;

import app.util.UiUtil;

public class SubmitInputListener implements View.OnClickListener {
    public final EditTextDialog dialog;

    public SubmitInputListener(EditTextDialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(View v) {
        String inputText = dialog.inputEdit.getText().toString();
        if (dialog.countEnabled) {
            if (dialog.countText.equals("mustBelow")) {
                // Strict bound: with countMax 10, an input of 10 characters is rejected and one of
                // 9 passes.
                if (inputText.length() >= dialog.countMax) {
                    UiUtil.showToast(dialog.context,
                            "输入内容需少于" + dialog.countMax + "个字");
                    return;
                }
            } else if (dialog.countText.equals("mustLarge")) {
                // Also strict: with countMax 10, 10 characters fail and 11 pass. Any other
                // countText value skips the checks.
                if (inputText.length() <= dialog.countMax) {
                    UiUtil.showToast(dialog.context,
                            "输入内容需大于" + dialog.countMax + "个字");
                    return;
                }
            }
        }
        dialog.listener.onSubmit(inputText);
        dialog.dismiss();
    }
}
