/*
 * Takes a nickname submitted from an edit dialog and writes it to the profile editor's nickname
 * view and to the user info being edited. The onOk hook does nothing.
 */
package app.my.callbacks;

import com.dravodor.mobile.activity.my.ProfileUpdateActivity;

import app.ui.dialog.EditTextDialog;

public class ProfileNicknameListener implements EditTextDialog.EditListener {

    public final ProfileUpdateActivity activity;

    public ProfileNicknameListener(ProfileUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubmit(String content) {
        activity.nicknameText.setText(content);
        activity.userInfo.setNickname(content);
    }

    @Override
    public void onOk() {

    }
}
