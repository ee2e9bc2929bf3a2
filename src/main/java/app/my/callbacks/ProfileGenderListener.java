/*
 * Maps the gender dialog result onto the user info being edited. The string "male" sets gender 1
 * and its label; any other result sets gender 2 and the other label.
 */
package app.my.callbacks;

import com.dravodor.mobile.activity.my.ProfileUpdateActivity;

import app.callback.ResultCallback;

public class ProfileGenderListener implements ResultCallback {

    public final ProfileUpdateActivity activity;

    public ProfileGenderListener(ProfileUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object object) {
        // Any result other than exactly "male", such as a different case, falls to gender 2. A
        // null result throws on toString.
        if (object.toString().equals("male")) {
            activity.userInfo.setGender(1);
            activity.genderText.setText("男生");
        } else {
            activity.userInfo.setGender(2);
            activity.genderText.setText("女生");
        }
    }
}
