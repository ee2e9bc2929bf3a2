/*
 * Runs the delete for one diary row once the options dialog opened by DiaryItemLongClickListener
 * reports a result. The result object is ignored, and the stored row and action are passed to
 * requestDeleteDiary.
 */
package app.pet.diary;

import com.dravodor.mobile.activity.adopt.diary.PetDiaryActivity;

import app.callback.ResultCallback;

public class DiaryItemActionListener implements ResultCallback {

    public final DiaryItemLongClickListener owner;
    public final int action;
    public final int row;

    public DiaryItemActionListener(DiaryItemLongClickListener owner, int row, int action) {
        this.owner = owner;
        this.row = row;
        this.action = action;
    }

    @Override
    public void onResult(Object object) {
        PetDiaryActivity.requestDeleteDiary(owner.activity, row, action);
    }
}
