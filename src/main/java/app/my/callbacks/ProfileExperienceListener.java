/*
 * Takes the pet experience picked in its dialog and copies it to the profile editor's experience
 * text view and to the user info being edited.
 */
package app.my.callbacks;

import com.dravodor.mobile.activity.my.ProfileUpdateActivity;

import app.ui.dialog.PetExperienceDialog;

public class ProfileExperienceListener implements PetExperienceDialog.ExperienceCallback {

    public final ProfileUpdateActivity activity;

    public ProfileExperienceListener(ProfileUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onExperienceSelected(String experience) {
        activity.petExperienceText.setText(experience);
        activity.userInfo.setPet_experience(experience);
    }
}
