/*
 * Click handler for the experience submit button. It blocks an empty entry with a toast, and
 * otherwise asks FosterApExperienceActivity.postExperience to send the text.
 */
package app.foster.task;

import android.view.View;

import com.dravodor.mobile.activity.service.foster.FosterApExperienceActivity;

import static app.util.UiUtil.showToast;

public class ExperienceSubmitListener implements View.OnClickListener {
    public final FosterApExperienceActivity activity;

    public ExperienceSubmitListener(FosterApExperienceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String experience = activity.experienceInput.getText().toString();
        // Only the exact empty string is rejected; text made only of spaces still goes on to the
        // post.
        if (experience.equals("")) {
            showToast(activity.context, "提交内容不能为空");
            return;
        }
        FosterApExperienceActivity.postExperience(activity);
    }
}
