package app.auth.callback;

import com.dravodor.mobile.activity.auth.RegInfoActivity;

import app.ui.dialog.PetExperienceDialog;

/**
 * 宠物经验封装
 */
public class RegInfoExperienceCallback implements PetExperienceDialog.ExperienceCallback {
    public final RegInfoActivity activity;

    public RegInfoExperienceCallback(RegInfoActivity activity) {
        this.activity = activity;
    }

    /**
     * The selected experience text is shown as is in the experience field.
     */
    @Override
    public void onExperienceSelected(String text) {
        activity.experienceText.setText(text);
    }
}
