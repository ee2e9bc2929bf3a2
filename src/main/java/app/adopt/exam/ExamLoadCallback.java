/*
 * Moves the exam request result onto the UI thread. Success hands the JSON to ExamLoadTask, and
 * failure runs ExamErrorTask, dropping both errCode and message.
 */
package app.adopt.exam;

import com.dravodor.mobile.activity.adopt.exam.AdoptExamInfoActivity;

import app.api.ResultCallback;

public class ExamLoadCallback implements ResultCallback<String>{
    public final AdoptExamInfoActivity activity;

    public ExamLoadCallback(AdoptExamInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String errCode, String message) {
        activity.runOnUiThread(new ExamErrorTask(this));
    }

    @Override
    public void onSuccess(String json) {
        activity.runOnUiThread(new ExamLoadTask(this, json));
    }
}
