/*
 * Carries the exam-status request result to the UI thread and keeps the type that chooses which
 * action continues after the check.
 */
package app.pet.actions;

import com.dravodor.mobile.activity.dravodor.PetDetailActivity;

import app.api.ResultCallback;

public class ExamRequestCallback implements ResultCallback<String> {

    public final PetDetailActivity activity;
    /**
     * ExamResultTask reads this value: 0 continues to the sender contact once the exam is passed,
     * and any other value continues to the buy confirmation.
     */
    public final int type;

    public ExamRequestCallback(PetDetailActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onFailure(String code, String message) {
        activity.runOnUiThread(new ExamErrorTask(this, message));
    }

    @Override
    public void onSuccess(String data) {
        activity.runOnUiThread(new ExamResultTask(this, data));
    }
}
