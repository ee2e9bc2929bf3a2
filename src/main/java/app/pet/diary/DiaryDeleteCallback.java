/*
 * Receives the result of a diary delete request and moves it to the UI thread. A failure goes to
 * DiaryDeleteErrorTask with its message, and success goes to DiaryDeleteResponseTask with the raw
 * JSON; both tasks read activity and position from this object.
 */
package app.pet.diary;

import com.dravodor.mobile.activity.adopt.diary.PetDiaryActivity;

import app.api.ResultCallback;

public class DiaryDeleteCallback implements ResultCallback<String> {

    public final PetDiaryActivity activity;
    /**
     * Index into activity.diaries that is removed only after the server confirms the delete.
     */
    public final int position;

    public DiaryDeleteCallback(PetDiaryActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onFailure(String errId, String message) {
        activity.runOnUiThread(new DiaryDeleteErrorTask(this, message));
    }

    @Override
    public void onSuccess(String json) {
        activity.runOnUiThread(new DiaryDeleteResponseTask(this, json));
    }
}
