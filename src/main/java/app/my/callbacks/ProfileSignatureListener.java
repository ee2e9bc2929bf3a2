/*
 * Takes a signature submitted from an edit dialog and writes it to the profile editor's signature
 * view and to the user info being edited. The onOk hook does nothing.
 */
package app.my.callbacks;

import com.dravodor.mobile.activity.my.ProfileUpdateActivity;

import app.ui.dialog.EditTextDialog;

public class ProfileSignatureListener implements EditTextDialog.EditListener {

    public final ProfileUpdateActivity activity;

    public ProfileSignatureListener(ProfileUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubmit(String content) {
        activity.signatureText.setText(content);
        activity.userInfo.setSignature(content);
    }

    @Override
    public void onOk() {

    }
}
