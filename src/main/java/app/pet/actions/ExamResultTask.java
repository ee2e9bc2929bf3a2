/*
 * Decides what the detail screen does after the exam-status check. If the exam is not passed, it
 * opens the exam intro with pass_exam_id; if it is passed, it continues to the action chosen by
 * the callback's type. Loading is hidden before parsing, so it ends even when the response is
 * malformed.
 */
package app.pet.actions;

import android.content.Intent;

import com.dravodor.mobile.activity.adopt.exam.AdoptExamIntroActivity;
import com.dravodor.mobile.activity.dravodor.PetDetailActivity;

import org.json.JSONObject;

import app.util.UiUtil;

public class ExamResultTask implements Runnable {

    public final ExamRequestCallback callback;
    public final String response;

    public ExamResultTask(ExamRequestCallback callback, String response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        callback.activity.hideLoading();
        try {
            JSONObject json = new JSONObject(response);
            if (json.getInt("return_code") == 1000) {
                JSONObject data = new JSONObject(json.getString("data"));
                // Both keys are required: a missing pass_exam_id throws even for a user who has
                // passed, and then nothing happens.
                int isPassed = data.getInt("is_pass_exam");
                int examId = data.getInt("pass_exam_id");
                // Only 0 counts as not passed; any non-zero is_pass_exam lets the chosen action go
                // ahead.
                if (isPassed == 0) {
                    // exam not passed yet: open the exam first
                    callback.activity.startActivity(
                            new Intent(callback.activity.context, AdoptExamIntroActivity.class)
                                    .putExtra("type", 0)
                                    .putExtra("pass_exam_id", examId));
                } else if (callback.type == 0) {
                    // type 0 opens the sender contact; every other type goes to confirmBuy.
                    PetDetailActivity.openSenderContact(callback.activity);
                } else {
                    PetDetailActivity.confirmBuy(callback.activity);
                }
            } else {
                UiUtil.showToast(callback.activity.context, json.getString("return_info"));
            }
        } catch (Exception e) {
            // no-op
        }
    }
}
