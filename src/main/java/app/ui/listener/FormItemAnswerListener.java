/*
 * Takes the text submitted in the edit dialog and sets it as the form item's answer; the onOk
 * callback does nothing.
 */
package app.ui.listener;

import com.dravodor.mobile.view.FormItemView;

import app.ui.dialog.EditTextDialog;

public class FormItemAnswerListener implements EditTextDialog.EditListener {

    public final FormItemView itemView;

    public FormItemAnswerListener(FormItemView itemView) {
        this.itemView = itemView;
    }

    @Override
    public void onSubmit(String content) {
        itemView.setAnswer(content);
    }

    @Override
    public void onOk() {

    }
}
