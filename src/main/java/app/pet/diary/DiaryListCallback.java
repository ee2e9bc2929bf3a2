/*
 * Receives the diary list request result and posts it to the UI thread, because both tasks touch
 * the adapter and the refresh view. Failures go to DiaryErrorTask, and the JSON body goes to
 * DiaryListResponseTask.
 */
package app.pet.diary;

import com.dravodor.mobile.activity.adopt.diary.PetDiaryActivity;

import app.api.ResultCallback;

public class DiaryListCallback implements ResultCallback<String> {

    public final PetDiaryActivity activity;

    public DiaryListCallback(PetDiaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String errId, String message) {
        activity.runOnUiThread(new DiaryErrorTask(this, message));
    }

    @Override
    public void onSuccess(String json) {
        activity.runOnUiThread(new DiaryListResponseTask(this, json));
    }
}
