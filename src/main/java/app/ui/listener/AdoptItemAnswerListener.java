/*
 * Receives the edit dialog's result and stores the submitted text as the form item's answer; onOk
 * has no effect.
 */
package app.ui.listener;

import com.dravodor.mobile.view.AdoptFormItemView;

import app.ui.dialog.EditTextDialog;

public class AdoptItemAnswerListener implements EditTextDialog.EditListener {

    public final AdoptFormItemView itemView;

    public AdoptItemAnswerListener(AdoptFormItemView itemView) {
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
