/*
 * onSubmit writes the dialog text into the nickname field as given, with no trimming or length
 * check; onOk is empty, so only the submit event changes the screen.
 */
package app.auth.callback;

import com.dravodor.mobile.activity.auth.RegInfoActivity;

import app.ui.dialog.EditTextDialog;

/**
 * 把输入的文字填入昵称栏
 */
public class RegInfoTextCallback implements EditTextDialog.EditListener {
    public final RegInfoActivity activity;

    public RegInfoTextCallback(RegInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubmit(String text) {
        activity.nicknameText.setText(text);
    }

    @Override
    public void onOk() {
    }
}
