/*
 * Receives the question list request result and posts it to the UI thread, because both tasks
 * touch the adapter and the refresh view. Failures go to QuestionErrorTask, and the JSON body goes
 * to QuestionListResponseTask.
 */
package app.pet.diary;

import com.dravodor.mobile.activity.adopt.diary.PetQuestionActivity;

import app.api.ResultCallback;

public class QuestionListCallback implements ResultCallback<String> {

    public final PetQuestionActivity activity;

    public QuestionListCallback(PetQuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String errId, String message) {
        activity.runOnUiThread(new QuestionErrorTask(this, message));
    }

    @Override
    public void onSuccess(String json) {
        activity.runOnUiThread(new QuestionListResponseTask(this, json));
    }
}
